/*
 * Reads every phone-number row from the contacts provider into Person objects, so a contact with
 * several numbers yields one Person per number. Each Person is keyed by the pinyin of the first
 * character of its name, and the list comes back sorted by that key with "#" entries last.
 */
package com.galmera.dailynews.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.galmera.dailynews.spread.Person;
import com.galmera.dailynews.spread.PinYinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PhoneUtil {

    private Context context;

    private Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI; // 联系人URI
    /**
     * These match the provider's display-name and number column names and serve both as the
     * projection and as lookup keys in getColumnIndex.
     */
    public static final String NAME = "display_name"; // 姓名
    public static final String NUM = "data1"; // 号码

    public PhoneUtil(Context context) {
        this.context = context;
    }

    /**
     * Needs the contacts read permission. A null cursor or a null number throws.
     */
    public List<Person> getPhone() {
        List<Person> contacts = new ArrayList<>();
        ContentResolver cResolver = context.getContentResolver();
        Cursor phoneCursor = cResolver.query(phoneUri, new String[]{NUM, NAME}, null, null, null); //获取手机联系人
        while (phoneCursor.moveToNext()) {
            Person person = new Person();
            person.setName(phoneCursor.getString(phoneCursor.getColumnIndex(NAME))); //联系人名字
            // Only spaces are stripped, so "12 34" becomes "1234" while dashes or brackets stay.
            person.setMobile(phoneCursor.getString(phoneCursor.getColumnIndex(NUM)).replace(" ", "")); //联系人电话号码
            person.setCheck(false);
            String name = person.getName();
            // A null or empty name gets "#"; otherwise only the first character is converted, so
            // names that begin alike tie no matter what follows.
            person.setPinyin(name == null || name.isEmpty() ? "#" : PinYinUtils.getPinYin(name.substring(0, 1)));
            contacts.add(person);
        }
        phoneCursor.close();
        // Any "#" key sorts after every other key; two "#" keys compare equal, and other keys use
        // case-sensitive String.compareTo.
        Collections.sort(contacts, new Comparator<Person>() {
            @Override
            public int compare(Person lhs, Person rhs) {
                if (lhs.getPinyin().equals("#") && !rhs.getPinyin().equals("#")) {
                    return 1;
                } else if (!lhs.getPinyin().equals("#") && rhs.getPinyin().equals("#")) {
                    return -1;
                } else {
                    return lhs.getPinyin().compareTo(rhs.getPinyin());
                }
            }
        });
        return contacts;
    }
}
