/*
 * Serializable model of a user's points: an honor name, a points total string, per-type point
 * accounts and the list of honor grades. Both outer list getters fall back to an empty list
 * instead of null. Each grade is also a list row through HomeMultiItemEntity.
 */
package com.galmera.dailynews.wallet.bean;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserIntegralBean implements Serializable {
    private String honorName;
    private String creditPointsCount;
    private List<CharacteristicIntegralBean> accounts;
    private List<UserGradeBean> honors;

    public String getHonorName() {
        return honorName;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public String getCreditPointsCount() {
        return creditPointsCount;
    }

    public void setCreditPointsCount(String creditPointsCount) {
        this.creditPointsCount = creditPointsCount;
    }

    public List<CharacteristicIntegralBean> getAccounts() {
        // When no list was set, this returns a fresh empty list that is not stored, so items added
        // to it are lost; use setAccounts to attach a list.
        return accounts == null ? new ArrayList<>() : accounts;
    }

    public void setAccounts(List<CharacteristicIntegralBean> accounts) {
        this.accounts = accounts;
    }

    public List<UserGradeBean> getHonors() {
        return honors == null ? new ArrayList<>() : honors;
    }

    public void setHonors(List<UserGradeBean> honors) {
        this.honors = honors;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing UserIntegralBean
     * and direct construction needs one. It pairs one type name with its point count string.
     */
    public class CharacteristicIntegralBean implements Serializable {
        private String typeName;
        private String count;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }

    public static class UserGradeBean implements HomeMultiItemEntity, Serializable {
        private String honorname;
        private String honorscore;
        private List<String> equity;

        public String getHonorname() {
            return honorname;
        }

        public void setHonorname(String honorname) {
            this.honorname = honorname;
        }

        public String getHonorscore() {
            return honorscore;
        }

        public void setHonorscore(String honorscore) {
            this.honorscore = honorscore;
        }

        /**
         * Unlike the outer getters, this returns the field as is, so it may be null.
         */
        public List<String> getEquity() {
            return equity;
        }

        public void setEquity(List<String> equity) {
            this.equity = equity;
        }

        /**
         * Always 0, so every grade uses the same row type.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
