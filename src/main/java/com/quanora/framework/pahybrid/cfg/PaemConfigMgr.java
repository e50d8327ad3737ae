/*
 * Loads an XML configuration resource once into a PaemConfig tree and keeps static shared state
 * built from it. configs is a flat index of key to resolved value for nodes whose env fits the top
 * env. envs maps each top group's name to the environments found beneath it. Outside production,
 * SS_ENV, PAF_ENV and IS_ONLINE_FOR_H5 may be overridden from SharedPreferences, which clears and
 * rebuilds the index. init must run before any lookup, since every getter reads state it builds.
 */
package com.quanora.framework.pahybrid.cfg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.basiclibrary.utils.SharedPreferencesUtil;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class PaemConfigMgr {

    protected static final String TAG = PaemConfigMgr.class.getSimpleName();
    public static String configName = "kepler_config";
    /**
     * Set before parsing, so an init that hits a missing resource or fails is not retried in this
     * process.
     */
    public static boolean IS_INIT = false;
    /**
     * Flat key to value index; when two indexed nodes share a key, the one later in tree order
     * overwrites the earlier.
     */
    private static HashMap<String, String> configs = new HashMap<>();
    private static HashMap<String, Set<String>> envs = new HashMap<>();
    private static PaemConfigGroup rootConfig;

    public static final String SS_ENV = "SS_ENV";
    public static final String PAF_ENV = "PAF_ENV";
    public static final String PREFERENCES = "kepler_env.preferences";

    @SuppressLint("NewApi")
    public static void init(Context context, Resources resources, int resId) {
        PALog.w(TAG, TAG + ".init() IS_INIT=" + IS_INIT + ": " + resources);
        if (context != null) {

            // Runs at most once per process.
            if (!IS_INIT) {
                IS_INIT = true;
                // A resource id of 0 means there is no file; IS_INIT is already true, so init will
                // not run again.
                if (resId == 0) {
                    PALog.w(TAG, configName + ".xml missing. Ignoring...");
                    return ;
                }
                PALog.i(TAG, "init " + TAG + " begin =======================");
                XmlResourceParser xml = resources.getXml(resId);
                try {
                    rootConfig = parseXml(xml);
                    // The index must exist before openLog and isPrdEnv, because both read values
                    // from it.
                    makeQuickIndex(rootConfig);
                    if (openLog()){
                        printConfigLog(rootConfig);
                    }
                    // A production SS_ENV ignores any stored overrides.
                    if(!isPrdEnv()) {
                        resetBySharedPreference(context);
                    }
                } catch (Exception e) {
                    // Exceptions are only printed; whatever state was built before the failure
                    // stays.
                    e.printStackTrace();
                } finally {
                    xml.close();
                }
                PALog.i(TAG, "init " + TAG + " end =======================");
            }
        } else {
            PALog.i(TAG, "There is no Context. Is this on the lock screen?");
        }
    }

    /**
     * Each start tag becomes a node added to the current group, and a group start tag becomes the
     * new current group. A group end tag moves back to its parent, while leaf end tags are
     * ignored, so leaves never nest. Elements before the first group get no parent, and the first
     * group is returned as the root.
     */
    private static PaemConfigGroup parseXml(XmlResourceParser xml) throws Exception{
        PaemConfigGroup firstGroup = null, curGroup = null;
        int eventType = xml.getEventType();
        while(eventType != XmlPullParser.END_DOCUMENT){
            String tagName = xml.getName();
            if(isStart(eventType)){
                PaemConfig config = parse2ConfigItem(xml, curGroup, tagName);
                if (firstGroup == null && config.isPaemConfigGroup()){
                    firstGroup = (PaemConfigGroup)config;
                }
                if (curGroup != null) {
                    curGroup.addConfig(config);
                }
                if (config.isPaemConfigGroup()){
                    curGroup = (PaemConfigGroup) config;
                }
            } else if (isGroupEnd(eventType, tagName)) {
                curGroup = curGroup.getParent();
            }
            eventType = xml.next();
        }
        PALog.i(TAG, "init xml finished");
        return firstGroup;
    }

    private static PaemConfig parse2ConfigItem(XmlResourceParser parser, PaemConfigGroup parentGroup, String tagName){
        PaemConfig item;
        // The tag name itself becomes a leaf's key; groups read name and env attributes, and
        // leaves read host and value attributes.
        if (isGroupConfig(tagName)){
            String name = parser.getAttributeValue(null, "name");
            String env = parser.getAttributeValue(null, "env");
            item = new PaemConfigGroup(name, env, parentGroup);
        }else{
            String host = parser.getAttributeValue(null, "host");
            String value = parser.getAttributeValue(null, "value");
            item = new PaemConfig(tagName, host, value, parentGroup);
        }

        return item;
    }

    private static boolean openLog(){
        String isSecurityLog = getConfig("IS_SECURITY_LOG");
        // Logging stays on unless IS_SECURITY_LOG is exactly "true"; a missing entry leaves it on.
        return !"true".equals(isSecurityLog);
    }

    private static void printConfigLog(PaemConfigGroup configGroup){
        PALog.i(TAG, configGroup.toString());
        for (PaemConfig config : configGroup.getConfigs()){
            if (config.isPaemConfigGroup()) {
                printConfigLog( (PaemConfigGroup) config);
            }else{
                PALog.i(TAG, config.toString());
            }
        }
        PALog.i(TAG, "</" + configGroup.getConfigTag() +  ">");
    }

    private static boolean isGroupConfig(String tagName){
        return PaemConfigGroup.GROUP_CONFIG_TAG.equals(tagName);
    }

    private static boolean isStart(int eventType){
        return eventType == XmlPullParser.START_TAG;
    }

    private static boolean isGroupEnd(int eventType, String tagName){
        return eventType == XmlPullParser.END_TAG && isGroupConfig(tagName);
    }

    /**
     * Pre-order walk that adds each node to the env index and, if its env fits, to the value
     * index.
     */
    private static void makeQuickIndex(PaemConfig config){
        if(config != null){
            add2EnvQuickIndex(config);
            add2QuickIndexIfMeatEnv(config);
            if(config.isPaemConfigGroup()){
                PaemConfigGroup configGroup = (PaemConfigGroup) config;
                for (PaemConfig item : configGroup.getConfigs()){
                    makeQuickIndex(item);
                }
            }
        }
    }

    private static void add2QuickIndexIfMeatEnv(PaemConfig config){
        if(config != null){
            // Groups pass too and are indexed as name to env.
            if(config.isEnvMeatRootEnv()){
                configs.put(config.getKey(), config.getValue());
            }
        }
    }

    private static void add2EnvQuickIndex(PaemConfig config){
        if(config != null){
            PaemConfigGroup topConfig = config.getTopEnvConfig();

            if(topConfig != null){
                String topKey = topConfig.getKey();
                String key = config.getEnv();

                // Empty envs and "stg" are left out. For example, a top group "SS" whose children
                // have envs "stg", "uat" and "prd" gives envs {"SS": {"uat", "prd"}}.
                if( !TextUtils.isEmpty(key) && !"stg".equals(key) ){
                    putEnv(envs, topKey, key);
                }
            }
        }
    }

    private static void putEnv(HashMap<String, Set<String>> envs, String topKey, String key){

        // The set for a top key is created when the first env is added.
        if(envs.containsKey(topKey)){
            envs.get(topKey).add(key);
        }else{
            Set<String> tempSet = new HashSet<>();
            tempSet.add(key);
            envs.put(topKey, tempSet);
        }
    }

    public static HashMap<String, String> getConfigMap() {
        // Returns the live internal map, not a copy.
        return configs;
    }

    public static String getConfig(String key) {
        return configs.get(key);
    }

    public static ArrayList<PaemConfig> getList(String groupName) {
        // The search starts from the root and is env-filtered. The result is the group's live
        // child list, or null when the name is not found or is not a group.
        PaemConfig webresourceConfig = rootConfig.find(groupName);
        ArrayList<PaemConfig> configList = null;
        if(webresourceConfig == null || !webresourceConfig.isPaemConfigGroup()){
            PALog.i(TAG, "没有找到H5的模块信息");
        }else{
            configList =  ((PaemConfigGroup) webresourceConfig).getConfigs();
        }
        return configList;
    }

    public static String getSsEnv() {
        return configs.get(SS_ENV);
    }

    public static String getPafEnv() {
        return configs.get(PAF_ENV);
    }

    private static void resetBySharedPreference(Context context){
        String ssEnv = getConfig(SS_ENV);
        String pafEnv = getConfig(PAF_ENV);
        String isOnlineH5 = getConfig("IS_ONLINE_FOR_H5");

        // Each current value is the default for its preference read, so an absent preference keeps
        // the XML value.
        String resetSsEnv = getResetEnv(context, SS_ENV, ssEnv);
        String resetPafEnv = getResetEnv(context, PAF_ENV, pafEnv);
        String resetIsOnlineH5 = getResetEnv(context, "IS_ONLINE_FOR_H5", isOnlineH5);

        // A changed env changes which nodes pass the filter and how host-prefixed values resolve,
        // so the whole index is cleared and rebuilt.
        if(!(ssEnv.equals(resetSsEnv) && pafEnv.equals(resetPafEnv) && isOnlineH5.equals(resetIsOnlineH5))){
            configs.clear();
            resetConfig(SS_ENV, resetSsEnv);
            resetConfig(PAF_ENV, resetPafEnv);
            resetConfig("IS_ONLINE_FOR_H5", resetIsOnlineH5);
            makeQuickIndex( rootConfig );
        }
    }

    /**
     * A group's logical value is its env, and a leaf's is its value; find is env-filtered, so a
     * node hidden by the current top env is reported as not found.
     */
    private static void resetConfig(String key, String newValue){
        PaemConfig config = rootConfig.find(key);
        if(config != null){
            config.resetLogicValue(newValue);
            PALog.i(TAG, "修改配置" + key + " 的逻辑值为" + newValue);
        }else{
            PALog.i(TAG, "没有找到配置修改配置失败，key ＝ " + key);
        }
    }

    public static void resetOnlineH5( Context context, String value ){
        // Only persisted; resetBySharedPreference applies it during an init that has not yet run.
        saveResetConfig(context, "IS_ONLINE_FOR_H5", value);
    }

    public static void resetEnv( Context context, String ssEnv, String pafEnv){
        saveResetConfig(context, SS_ENV, ssEnv);
        saveResetConfig(context, PAF_ENV, pafEnv);
    }

    /**
     * Applies the new envs to the tree and index immediately and also persists them for later
     * runs.
     */
    public static void resetEnvForTest( Context context, String ssEnv, String pafEnv){
        configs.clear();
        resetConfig(SS_ENV, ssEnv);
        resetConfig(PAF_ENV, pafEnv);
        makeQuickIndex( rootConfig );
        saveResetConfig(context, SS_ENV, ssEnv);
        saveResetConfig(context, PAF_ENV, pafEnv);
    }

    public static boolean isPrdEnv(){
        // Case-insensitive; a missing SS_ENV gives false.
        return "prd".equalsIgnoreCase( configs.get(SS_ENV) );
    }

    /**
     * Returns the sorted envs for a top group name, or null if there are none. Outside production,
     * "prd" is removed from the stored set itself, so later calls also lack it.
     */
    public static String[] getEnvironments( String key ){
        Set<String> envsSet = envs.get(key);
        String[] envsArr = null;
        if( envsSet != null && !envsSet.isEmpty()){
            if(!isPrdEnv()){
                envsSet.remove( "prd" );
            }
            envsArr = envsSet.toArray( new String[envsSet.size()]);
            Arrays.sort( envsArr );
        }
        return envsArr;
    }

    private static void saveResetConfig(Context context, String key, String value){
        SharedPreferencesUtil.setValue(context, PREFERENCES, key, value);
    }

    private static String getResetEnv(Context context, String key, String defaultEnv){
        // The default is returned when the key is absent; the cast expects a String to be stored.
        Object resetEnv = SharedPreferencesUtil.getValue(context, PREFERENCES, key, defaultEnv);

        return (String)resetEnv;
    }
}
