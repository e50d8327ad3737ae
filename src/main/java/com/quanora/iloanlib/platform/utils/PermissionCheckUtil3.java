/*
 * Infers whether contacts can be read by querying the contacts provider. A SecurityException or a
 * null cursor means no. Otherwise the answer is whether at least one contact row exists, so a
 * device that allows access but has no contacts also yields false.
 */
package com.quanora.iloanlib.platform.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

public class PermissionCheckUtil3 {
    public static final String TAG = PermissionCheckUtil3.class.getSimpleName();

    /**
     * 检测app是否开启了读取联系人的权限
     */
    public static boolean checkReadContact(Context ctx) {
        boolean flag = false;
        ContentResolver resolver = ctx.getContentResolver();
        Cursor c;
        try{
            // The query itself is the check. Denied access surfaces as a SecurityException, which
            // returns false immediately.
            c = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        }catch(SecurityException e){
            e.printStackTrace();
            return false;
        }
        if(c == null){  //返回为null,没有权限
            flag = false;
        }else{
            try{    //返回不为null ,判断有没有联系人，没有，返回false
                if(c.moveToFirst()){
                    Log.i(TAG, "联系人权限已开,没有问题");
                    flag = true;
                }else{
                    Log.i(TAG, "联系人权限关闭,返回false");
                    flag = false;
                }
            }catch(Exception e){
                e.printStackTrace();
                flag = false;
            }finally{
                // Closed in finally so the cursor is released whether moveToFirst succeeds or
                // throws.
                if(c != null)
                    c.close();
            }
        }
        return flag;
    }
}
