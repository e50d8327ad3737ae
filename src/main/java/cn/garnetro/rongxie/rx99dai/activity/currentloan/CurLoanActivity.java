/*
 * Hosts a CurrenttLoanFragment2 under a title bar. initViews wires the back button to
 * finishWithAnim and sets the title text. initData adds the fragment into the fl_content
 * container.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.fragment.CurrenttLoanFragment2;

public class CurLoanActivity extends BaseActivity{

    /**
     * Public, and assigned only in initData; it is null before that runs.
     */
    public FragmentManager fragmentManager;


    @Override
    protected int getLayoutId() {
        return R.layout.act_shishidai;
    }

    @Override
    protected void initViews() {
        findView(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnim();
            }
        });

        TextView tv_titlebar_title=(TextView) findView(R.id.tv_titlebar_title);
        tv_titlebar_title.setText("贷款列表页");


    }

    @Override
    protected void initData() {

        fragmentManager=getSupportFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_content,new CurrenttLoanFragment2());
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, though the add is then not kept in that saved state.
        fragmentTransaction.commitAllowingStateLoss();


    }

    @Override
    protected void initListeners() {

    }


    @Override
    protected void releaseResources() {

    }
}
