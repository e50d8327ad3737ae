package cn.lorreren.android.sdk.entity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;

import cn.lorreren.android.sdk.installed.SdkLog;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Uses the id stored in prefs if there is one. Otherwise it binds, one at a time, each service
 * that answers the GETUDID action, tallies the ids they return, and stores the most reported one
 * or a new random one.
 */
public final class UdidCollector implements ServiceConnection{
    private final SharedPreferences prefs;
    private final Random random;
    private final Context mContext;
    Map udidCounts;
    /**
     * Static, so the last id fetched stays visible across collector instances.
     */
    private static String udid = null;
    private List resolveInfos;

    private UdidCollector(Context context){

        prefs = context.getSharedPreferences("fmUdid_prefs", Context.MODE_PRIVATE);
        mContext = context;
        random = new Random();
        udidCounts = new HashMap();
    }

    public static void fetchUdid(Context ctx){
        UdidCollector collector = new UdidCollector(ctx);

        udid = collector.prefs.getString("fmUdid", null);
        if(udid==null){
            SdkLog.debug("FmUDID","本地未生成deviceId");
            // The service query runs only when nothing is stored yet. Once an id is saved, later
            // calls never bind.
            collector.resolveInfos = ctx.getPackageManager().queryIntentServices(new Intent("cn.lorreren.android.GETUDID"), 0);
            SdkLog.debug("FmUDID",collector.resolveInfos.size()+ " services matches FmUDID");
            if (collector.resolveInfos.size()!=0){
                SdkLog.debug("FmUDID","查找其他Service中的Deviceid");
            }
            collector.bindNextService();
        }else{
            SdkLog.debug("FmUDID","get FmUDID: "+ udid);
        }
    }

    private void bindNextService()
    {
        while(resolveInfos.size()>0){
            SdkLog.debug("FmUDID","Trying service " + ((ResolveInfo)resolveInfos.get(0)).loadLabel(mContext.getPackageManager()));
            try{
                ServiceInfo serviceinfo = ((ResolveInfo)resolveInfos.get(0)).serviceInfo;
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(serviceinfo.applicationInfo.packageName, serviceinfo.name));
                // The entry is removed before binding, so a SecurityException moves the loop on to
                // the next service instead of retrying this one.
                resolveInfos.remove(0);
                // The loop continues in onServiceConnected, which unbinds and calls back here for
                // the next service.
                if (mContext.bindService(intent, this, Context.BIND_AUTO_CREATE))
                    return;
            }
            catch(SecurityException securityexception){
                if (SdkLog.debugEnabled)
                    securityexception.printStackTrace();
            }
        }
        // Reached only once every service has been tried.
        if (!udidCounts.isEmpty()){
            TreeMap sortedmap = new TreeMap(new UdidCountComparator(this, ((byte) (0))));
            sortedmap.putAll(udidCounts);
            udid = (String)sortedmap.firstKey();
        }
        if (udid==null){
            udid = Settings.Secure.getString(mContext.getContentResolver(), "android_id");
            SecureRandom securerandom = new SecureRandom();
            // Two 64-bit random values in hex without leading zeros, joined. For example 0x1f and
            // 0xa give "1fa", so the length varies up to 32 characters.
            udid = (new StringBuilder(String.valueOf((new BigInteger(64, securerandom)).toString(16)))).append((new BigInteger(64, securerandom)).toString(16)).toString();
            SdkLog.debug("FmUDID", "Generating fmUDID ："+udid);
        }
        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putString("fmUdid", udid);
        // commit() writes synchronously, so the id is on disk before this returns.
        editor.commit();
        SdkLog.debug("FmUDID","保存diviceId到本地");
    }

    @Override
    public final void onServiceConnected(ComponentName componentname, IBinder ibinder){
        try{
            Parcel parcel = Parcel.obtain();
            parcel.writeInt(random.nextInt());
            Parcel parcel1 = Parcel.obtain();
            ibinder.transact(1, Parcel.obtain(), parcel1, 0);
            if (parcel.readInt() == parcel1.readInt()){
                String s = parcel1.readString();
                SdkLog.debug("FmUDID", "获取到的deviceid："+s);
                // Null or empty replies are not counted.
                if (s != null && !"".equals(s))
                    if (udidCounts.containsKey(s))
                        udidCounts.put(s, Integer.valueOf(1 + ((Integer)udidCounts.get(s)).intValue()));
                    else
                        udidCounts.put(s, Integer.valueOf(1));
            }
        }catch(RemoteException remoteexception){
            SdkLog.error("FmUDID", "RemoteException: " + remoteexception.getMessage());
        }
        // Unbinding before the next bind keeps at most one connection open.
        mContext.unbindService(this);
        bindNextService();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentname)
    {
    }

}
