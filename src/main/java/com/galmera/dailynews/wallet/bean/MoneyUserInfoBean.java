/*
 * Plain holder for three int balance figures of a user's account, with a toString for logging.
 */
package com.galmera.dailynews.wallet.bean;

public class MoneyUserInfoBean {
    private int accountBalance;
    private int balanceCount;
    private int frozenBalance;

    public int getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(int frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public int getBalanceCount() {
        return balanceCount;
    }

    public void setBalanceCount(int balanceCount) {
        this.balanceCount = balanceCount;
    }

    public int getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(int accountBalance) {
        this.accountBalance = accountBalance;
    }

    /**
     * Prints the fields in the order frozenBalance, balanceCount, accountBalance, the reverse of
     * their declaration, with no units or formatting applied to the ints.
     */
    @Override
    public String toString() {
        return "MoneyUserInfoBean{" +
                "frozenBalance=" + frozenBalance +
                ", balanceCount=" + balanceCount +
                ", accountBalance=" + accountBalance +
                '}';
    }
}
