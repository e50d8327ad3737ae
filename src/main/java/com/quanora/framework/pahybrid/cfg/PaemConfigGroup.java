/*
 * A group node in the configuration tree. Its name acts as its key and its env acts as its value,
 * and it holds child configs in the order they were added. find searches depth-first, checking the
 * group itself before its children, and returns the first match.
 */
package com.quanora.framework.pahybrid.cfg;

import java.util.ArrayList;

public class PaemConfigGroup extends PaemConfig {

    private String configName;
    private String configEnv;
    private ArrayList<PaemConfig> configs = new ArrayList<>();

    public final static String GROUP_CONFIG_TAG = "ConfigGroup";


    PaemConfigGroup(String configName, String configEnv, PaemConfigGroup parent) {
        // The tag is always "ConfigGroup", and host and value are null.
        super(GROUP_CONFIG_TAG, null, null, parent);
        this.configName = configName;
        this.configEnv = configEnv;
    }

    @Override
    protected String getEnv() {
        // Returns the group's own env attribute, which may be null; a null env makes the group and
        // its direct leaves match every environment.
        return configEnv;
    }

    @Override
    protected void resetLogicValue(String newLogicValue) {
        configEnv = newLogicValue;
    }

    @Override
    protected String getKey() {
        return configName;
    }

    @Override
    protected String getValue() {
        // So getConfigValueNamed on a group name returns its env string.
        return getEnv();
    }

    /**
     * Gets configs.
     *
     * @return Value of configs.
     */
    ArrayList<PaemConfig> getConfigs() {
        return configs;
    }

    void addConfig(PaemConfig paemConfig) {
        configs.add(paemConfig);
    }

    @Override
    public String getConfigValueNamed( String name) {
        PaemConfig config = find(name);

        return config == null ? null : config.getValue();
    }

    @Override
    protected PaemConfig find(String name) {
        // The group is checked first, then its children in insertion order; the first hit wins, so
        // a later node with the same name is hidden.
        if (isCurConfig(name)) {
            return this;
        }
        for (PaemConfig config : getConfigs()){
            PaemConfig foundConfig = config.find(name);
            if(foundConfig != null){
                return foundConfig;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Only the opening tag is rendered; PaemConfigMgr.printConfigLog writes the closing tag.
        StringBuilder sb = new StringBuilder();

        sb.append("<").append(getConfigTag())
                .append(configName == null ? "" : " name=" + configName)
                .append(configEnv == null ? "" : " env=" + configEnv)
                .append(" >");

        return sb.toString();
    }
}
