/*
 * A node in a configuration tree parsed from XML. A leaf holds a tag used as its key, an optional
 * host naming another config, a value, and its parent group. A leaf's value is its host's resolved
 * value followed by its own. A lookup matches only when the node's environment fits the "top env",
 * which is the env of the group directly under the root. The root is found lazily by walking up
 * parents and then cached.
 */
package com.quanora.framework.pahybrid.cfg;

import android.text.TextUtils;

import com.quanora.framework.pahybrid.cfg.exception.ConfigNotFoundException;

/**
 * description 解析配置文件
 */
public class PaemConfig {
    private String configTag;
    /**
     * Name of another config, resolved from the root, whose value is prepended to configValue.
     */
    private String configHost;
    private String configValue;
    public PaemConfigGroup parent;
    public PaemConfigGroup rootConfig;

    PaemConfig(String configTag, String configHost, String configValue,
               PaemConfigGroup parent) {
        this.configTag = configTag;
        this.configHost = configHost;
        this.configValue = configValue;
        this.parent = parent;
    }

    protected String getConfigTag() {
        return configTag;
    }

    boolean isPaemConfigGroup(){
        return this instanceof PaemConfigGroup;
    }

    protected PaemConfigGroup getParent() {
        return parent;
    }

    boolean hasParent() {
        return parent != null;
    }

    /**
     * Cached after the first success; if no root can be found the exception is printed, the field
     * stays null, and the search runs again on the next call.
     */
    PaemConfigGroup getRootConfig(){
        if(rootConfig == null){
            try {
                rootConfig = findRootConfig();
            } catch (ConfigNotFoundException e) {
                e.printStackTrace();
            }
        }
        return rootConfig;
    }

    /**
     * Recurses up through parents; the topmost node must be a group, otherwise
     * ConfigNotFoundException is thrown.
     */
    private PaemConfigGroup findRootConfig() throws ConfigNotFoundException {
        PaemConfigGroup config;
        if(hasParent()){
            config = parent.getRootConfig();
        }else {
            if(isPaemConfigGroup()){
                config = (PaemConfigGroup) this;
            }else {
                throw new ConfigNotFoundException("当前子配置对象，没有父级PaemConfigGroup对象，请检查配置文件");
            }
        }
        return config;
    }

    public String getConfigValueNamed( String name) {
        return isCurConfig(name) ? getValue() : null;
    }

    protected String getKey() {
        return configTag;
    }

    protected String getValue() {
        // Example: host names a config whose value is "base/", and configValue is "api", giving
        // "base/api"; with no host the prefix is "".
        return getHostIfExists() + configValue;
    }

    protected void resetLogicValue(String newLogicValue){
        // For a leaf this replaces the value; PaemConfigGroup overrides it to replace the env
        // instead.
        configValue = newLogicValue;
    }

    private String getHostIfExists() {
        // Resolved through the root, so the host can live anywhere in the tree but must itself
        // pass the name and env checks.
        return TextUtils.isEmpty(configHost) ? "" : getRootConfig().getConfigValueNamed(configHost);
    }

    protected PaemConfig find(String name) {
        return isCurConfig(name) ? this : null;
    }

    protected boolean isCurConfig(String name) {
        return isNamed(name) && isEnvMeatRootEnv();
    }

    protected boolean isEnvMeatRootEnv(){
        // A node with no env matches every environment; otherwise the top env must start with the
        // node's env. For example, env "stg" matches top env "stg2", but nothing matches a null
        // top env.
        return meatAllEnv() || suitFor( getTopEnv() );
    }

    private boolean suitFor(String key) {
        String env = getEnv();
        return key != null && key.startsWith(env);
    }

    private boolean meatAllEnv() {
        return getEnv() == null;
    }

    protected String getEnv(){
        // A leaf takes its parent's env; groups override this with their own attribute and do not
        // inherit, so a leaf's env is exactly its immediate group's env attribute.
        return hasParent() ? getParent().getEnv() : null;
    }

    boolean isNamed(String name) {
        // An empty name never matches; the key is the tag for leaves and the name attribute for
        // groups.
        return !TextUtils.isEmpty(name) && getKey().equals(name);
    }

    protected String getTopEnv(){
        PaemConfigGroup topEnvConfig = getTopEnvConfig();
        return topEnvConfig == null ? null : topEnvConfig.getEnv();
    }

    /**
     * Null when the node is the root itself or its ancestor just below the root is not a group.
     */
    protected PaemConfigGroup getTopEnvConfig(){
        PaemConfig config = getConfigJustBehindRootConfig();
        return config != null && config.isPaemConfigGroup()
                ? (PaemConfigGroup)config
                : null;
    }

    /**
     * Walks up until the node whose parent is the root; the root itself gives null.
     */
    private PaemConfig getConfigJustBehindRootConfig(){
        PaemConfig config = this;
        if(!hasParent()){
            return null;
        }else
        while(!config.isConfigJustBehindRootConfig()){
            config = config.getParent();
        }
        return config;
    }

    private boolean isConfigJustBehindRootConfig(){
        // Compares by identity with the cached root.
        return parent != null && parent == getRootConfig();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append(configTag)
                .append(configHost == null ? "" : " host=" + configHost)
                .append(configValue == null ? "" : " value=" + configValue)
                .append(" />");

        return sb.toString();
    }

}
