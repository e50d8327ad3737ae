/*
 * Shows a list of app configuration rows and lets the user change the online H5 switch and the
 * SS_ENV and PAF_ENV environments. onCreate first initialises PAConfig from an XML resource, then
 * sets up the title bar, then creates the click listeners, and only then builds the rows, because
 * each row keeps its listener from the moment it is built. Clicking a row runs its listener, which
 * opens a single-choice dialog. Confirming a choice saves the value through PaemConfigMgr or
 * shared preferences, and updateList then rewrites the matching row's value in place. The adapter
 * holds the same row objects, so notifyDataSetChanged is enough to redraw them.
 */
package com.quanora.iloanlib.platform.components.EnvConfig;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quanora.framework.basiclibrary.utils.SharedPreferencesUtil;
import com.quanora.framework.pahybrid.AppGlobal;
import com.quanora.framework.pahybrid.PAConfig;
import com.quanora.framework.pahybrid.cfg.PaemConfigMgr;
import com.quanora.framework.pahybrid.db.FinanceDBController;
import com.quanora.framework.pahybrid.entity.ModuleInfo;
import com.quanora.iloanlib.R;
import com.quanora.iloanlib.platform.activity.BaseHeaderActiivity;
import com.quanora.iloanlib.platform.utils.IloanLibFactory;
import com.quanora.iloanlib.platform.utils.ToastUtil;
import com.quanora.iloanlib.platform.view.HeadView;

import java.util.ArrayList;

public class EnvCofigActivity extends BaseHeaderActiivity {
    private EnvConfigAdapter adapter;
    private ArrayList<ConfigDetailedItem> defaultItems = new ArrayList<ConfigDetailedItem>();
    private ListView lv;

    /**
     * Marks that nothing has been picked yet. The same value passed as checkedItem leaves no
     * option preselected.
     */
    private static int DEFAULT_SELECTED_INDEX = -1;
    /**
     * Index the user last tapped in the open dialog. Every dialog shares it, and it is reset each
     * time a dialog opens.
     */
    private int selectedItemIndex = DEFAULT_SELECTED_INDEX;

    private ConfigDetailedItem.onItemClickedListener onH5VersionItemClickedListener;
    private ConfigDetailedItem.onItemClickedListener onOnlineItemClickedListener;
    private ConfigDetailedItem.onItemClickedListener onEnvItemClickedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first so that AppGlobal.versionCode is already "301" when addSDKVersionInfo reads
        // it.
        initEnvConfig();
        initTitleBar();
        // Must run before initData, since the rows keep the listener value they were built with.
        // Built earlier, they would hold null and ignore clicks.
        initListeners();
        initData();
    }

    @Override
    protected int getHeadViewID() {
        return R.id.headView;
    }

    private void initEnvConfig() {
        AppGlobal.versionCode = "301";
        int rId = 0;
        // The config XML is looked up in the library's own package when the resources come from
        // the SDK, and otherwise in the host app's package.
        if (IloanLibFactory.selfResources
                .isSdkResource()) {
            rId = IloanLibFactory.selfResources
                    .getIdentifier(PaemConfigMgr.configName, "xml",
                            "com.quanora.iloanlib");
        } else {
            rId = IloanLibFactory.selfResources
                    .getIdentifier(PaemConfigMgr.configName, "xml",
                            getPackageName());
        }
        PAConfig.init(this.getApplicationContext(),
                IloanLibFactory.selfResources.getResources(), rId);
    }

    private void initTitleBar() {
        setHeaderTitle("APP配置信息");

        // Hides the right button; only the left button acts, and it closes the screen.
        headView.setRightInvisiable();

        headView.setOnTitleBarClickListener(new HeadView.OnTitleBarClickListener() {
            @Override
            public void onClickTitleText() {

            }

            @Override
            public void onClickRightButton(String leftText) {

            }

            @Override
            public void onClickLeftButton(String leftText) {
                EnvCofigActivity.this.finish();
            }
        });
    }

    private void initListeners() {
        // Version rows are read-only, so their listener does nothing.
        onH5VersionItemClickedListener = new ConfigDetailedItem.onItemClickedListener() {

            @Override
            public void onItemClicked(ConfigDetailedItem clickedItem) {
            }
        };
        onOnlineItemClickedListener = new ConfigDetailedItem.onItemClickedListener() {

            @Override
            public void onItemClicked(final ConfigDetailedItem clickedItem) {
                // When PaemConfigMgr reports a production environment, the change is refused with
                // a toast and no dialog opens.
                if(PaemConfigMgr.isPrdEnv()){
                    ToastUtil.show(EnvCofigActivity.this,"生产环境禁止修改环境配置");
                    return;
                }
                final String[] onlins = new String[]{"true","false"};
                // The row's current value preselects its option. A value that is neither "true"
                // nor "false" gives -1, so nothing is checked.
                EnvCofigActivity.this.showSingleChoiceItems( "亲，请选择是否使用在线资源" ,
                        onlins,getIndexInArray(onlins, clickedItem.getValue()), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String value = onlins[which].toString();
                                if (PaemConfigMgr.IS_INIT){
                                    ToastUtil.show(EnvCofigActivity.this, "访问在线资源开关设为" + value + "，杀进程重启app后生效");
                                }
                                // The name passed to updateList must match the row name used in
                                // addOnlineInfo, or the row keeps showing the old value.
                                PaemConfigMgr.resetOnlineH5(EnvCofigActivity.this,value );
                                updateList("是否加载在线H5资源",value);
                            }
                        });
            }
        };
        onEnvItemClickedListener = new ConfigDetailedItem.onItemClickedListener() {

            @Override
            public void onItemClicked(final ConfigDetailedItem clickedItem) {
                // The row name is the config key, for example "SS_ENV" or "PAF_ENV" from
                // addEnvInfo.
                final String environmentKey = clickedItem.getName();
                if(PaemConfigMgr.isPrdEnv()){
                    ToastUtil.show(EnvCofigActivity.this,"生产环境禁止修改环境配置");
                    return;
                }
                final String[] environments = PaemConfigMgr.getEnvironments(environmentKey);

                // Unlike the online row, the preselected option comes from
                // PaemConfigMgr.getConfig, not from the value the row shows.
                EnvCofigActivity.this.showSingleChoiceItems( "亲，请选择"+environmentKey+"的环境配置" ,
                        environments, getIndexInArray(environments, PaemConfigMgr.getConfig(environmentKey)),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String value = environments[which].toString();
                                if (PaemConfigMgr.IS_INIT){
                                    ToastUtil.show(EnvCofigActivity.this,"修改"+environmentKey+"的环境为" + value + ",杀进程重启app后生效");
                                }

                                // Only these two keys are also written to kepler_env.preferences.
                                // For any other key, only the list row changes.
                                if ("SS_ENV".equals(environmentKey)){
                                    SharedPreferencesUtil.setValue(EnvCofigActivity.this,"kepler_env.preferences","SS_ENV",value);
                                } else if("PAF_ENV".equals(environmentKey)){
                                    SharedPreferencesUtil.setValue(EnvCofigActivity.this,"kepler_env.preferences","PAF_ENV",value);
                                }
                                updateList(environmentKey,value);
                            }
                        });
            }
        };
    }

    private void initData() {
        // The adapter must exist before setData is called on it.
        initListView();
        initDefaultItems();
        // setData copies the list but not the items, so later setValue calls on defaultItems show
        // up after notifyDataSetChanged.
        adapter.setData(defaultItems);
        adapter.notifyDataSetChanged();
    }

    private void initListView() {
        lv = (ListView) findViewById(R.id.lv);
        adapter = new EnvConfigAdapter(this);
        lv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of defaultItems: the tips, the SDK version, the
                // module versions, the online switch, then the two environments.
                ConfigDetailedItem configDetailedItem = adapter.getItem(position);
                configDetailedItem.onClicked();
            }
        });
    }

    private void initDefaultItems() {
        addTips();
        addSDKVersionInfo();
        addVersionInfo();
        addOnlineInfo();
        addEnvInfo();
    }

    private void addTips() {
        addToDefaultItems(new ConfigDetailedItem("提示1：点击在线配置，可访问本地或在线资源"));
        addToDefaultItems(new ConfigDetailedItem("提示2：点击环境配置，可修改对应环境配置"));
    }

    private void addSDKVersionInfo() {
        addToDefaultItems(new ConfigDetailedItem("开普勒插件版本号", "" + AppGlobal.versionCode ,onH5VersionItemClickedListener));
    }

    private void addVersionInfo() {
        ArrayList<ModuleInfo> moduleInfos = FinanceDBController.getInstance().getModuleDao().queryModule();
        // A null query result adds no module rows.
        if (null != moduleInfos){
            for (ModuleInfo moduleInfo : moduleInfos){
                // Modules with a null or empty mid are skipped. Each one kept becomes a row named
                // by its mid plus the package-version label, with the mid stored as the row id.
                if (null != moduleInfo.getMid() && !"".equals(moduleInfo.getMid())){
                    addToDefaultItems(new ConfigDetailedItem(moduleInfo.getMid() + "", moduleInfo.getMid() + "资源包版本号", moduleInfo.getVersion(), onH5VersionItemClickedListener));
                }
            }
        }
    }

    private void addOnlineInfo() {
        // The switch value is read from the config key "IS_ONLINE_FOR_H5".
        String isOnlineValue = PaemConfigMgr.getConfig("IS_ONLINE_FOR_H5");
        addToDefaultItems(new ConfigDetailedItem("是否加载在线H5资源", isOnlineValue, onOnlineItemClickedListener));
    }

    private void addEnvInfo() {
        String ssValue = PaemConfigMgr.getSsEnv();
        // These row names also serve as the keys that the env listener reads and that updateList
        // matches on.
        addToDefaultItems(new ConfigDetailedItem("SS_ENV"
                , ssValue, onEnvItemClickedListener));

        String pafValue = PaemConfigMgr.getPafEnv();
        addToDefaultItems(new ConfigDetailedItem("PAF_ENV",
                pafValue, onEnvItemClickedListener));
    }

    private void addToDefaultItems(ConfigDetailedItem item) {
        defaultItems.add(item);

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_env_config;
    }


    /**
     * @param title          标题
     * @param Items          选择项
     * @param checkedItem    选择中项
     * @param positiveButton 确定对应事件
     */
    public void showSingleChoiceItems(String title, CharSequence[] Items,
                                      int checkedItem, final DialogInterface.OnClickListener positiveButton) {
        // Reset so that a choice from an earlier dialog is not reused.
        selectedItemIndex = DEFAULT_SELECTED_INDEX;
        new AlertDialog.Builder(this).setTitle(title)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Fires only if the user tapped an option in this dialog. For example, if
                        // the current value "true" is preselected at index 0 and the user presses
                        // 确定 without tapping, the index stays -1 and nothing is saved.
                        if (selectedItemIndex != DEFAULT_SELECTED_INDEX && positiveButton != null){
                            positiveButton.onClick(dialog, selectedItemIndex);
                        }
                    }
                }).setSingleChoiceItems(Items, checkedItem,new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A tap only records the index; nothing is applied until 确定 is pressed.
                        selectedItemIndex = which;
                    }
                }).setNegativeButton("取消", null).create().show();
    }


    private void updateList(String key,String value){
        // A null or empty key changes nothing and skips the redraw.
        if (!TextUtils.isEmpty(key)){
            for (ConfigDetailedItem item : defaultItems){
                // Every row whose name equals the key is updated, not just the first.
                if (key.equals(item.getName())){
                    item.setValue(value);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }


    private int getIndexInArray(String[] txt, String key) {

        // Returns the first matching index, or -1 for a null array, a null key or no match.
        // Callers pass the result straight to the dialog as the preselected option.
        if(txt!=null&&key!=null){
            for (int i = 0; i < txt.length; i++) {
                if (key.equals(txt[i])) {
                    return i;

                }
            }
        }

        return -1;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
