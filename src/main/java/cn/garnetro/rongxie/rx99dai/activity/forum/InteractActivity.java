/*
 * Shows one forum post, with a header holding its title, time, web content, share buttons and hot
 * replies above a paged list of replies. Logged-in users can like, reply, post, add to favorites
 * and share. initData reads the intent extras, fetches share text and the first page of replies; a
 * first-page response replaces comments, and refreshComments rebuilds the adapters and header,
 * which then loads the hot replies. Scrolling to the end sets loadingMore and requests older rows
 * after the last postdatetime, appending them. Reply clicks store replyingMode, replyToHotList,
 * huifuPosition and replyId, which postComment and its success handler read later. RxBus code-0
 * events 1, 9 and 10 refresh login state, post the pending text or add the post to favorites.
 */
package cn.garnetro.rongxie.rx99dai.activity.forum;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.LoginActivity;
import cn.garnetro.rongxie.rx99dai.adapter.InteractRViewAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.InteractRemenRViewAdapter;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.DianzanEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.TieziShareEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.InteractEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.UmShareUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.AdvancedWebView;
import cn.garnetro.rongxie.rx99dai.widget.CatchBugLinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 论坛系统的帖子回帖详情界面
 */

public class InteractActivity extends BaseActivity {
	@Bind(R.id.recyclerView)
	LRecyclerView mRecyclerView;
	@Bind(R.id.ll_activity)
	LinearLayout llActivity;
	@Bind(R.id.iv_back)
	ImageView ivBack;
	@Bind(R.id.tv_titlebar_title)
	TextView tvTitlebarTitle;
	@Bind(R.id.tv_pinglun)
	TextView tvPinglun;
	@Bind(R.id.ll_share)
	LinearLayout llShare;
	/**
	 * Created only in refreshHotComments when the hot list is non-empty; it is null until then.
	 */
	InteractRemenRViewAdapter hotAdapter;
	LRecyclerViewAdapter lRecyclerAdapter;
	private RecyclerView recyclerRemen;
	@Bind(R.id.tv_inputbat_quxiao)
	TextView tvInputbatQuxiao;
	@Bind(R.id.tv_inputbat_title)
	TextView tvInputbatTitle;
	@Bind(R.id.tv_inputbar_fasong)
	TextView tvInputbarFasong;
	@Bind(R.id.et_edit_focus)
	AppCompatEditText etEditFocus;
	@Bind(R.id.sv_input_focus)
	ScrollView svInputFocus;
	@Bind(R.id.sv_input_unfocus)
	ScrollView svInputUnfocus;
	@Bind(R.id.et_edit)
	AppCompatEditText etEdit;
	private int counts;
	private int tid;
	private String time;
	private String title;
	private String shareContent;
	String shareLink;
	/**
	 * The main reply list. A first-page response swaps in a different list object, which is why
	 * refreshComments builds new adapters instead of notifying the old ones.
	 */
	List<InteractEntity.TablesBean.RowsBean> comments = new ArrayList<>();
	/**
	 * Holds the result of the last addAll in the append path: true when a page added at least one
	 * row, false for an empty page.
	 */
	private boolean hasMoreData;
	/**
	 * Selects the paging request and the append path. It is set by the load-more listener and
	 * reset only when an empty page ends paging.
	 */
	boolean loadingMore = false;
	private View headView;
	private TextView tvEmpty;
	InputMethodManager inputMethodManager;
	private InteractRViewAdapter interactAdapter;
	/**
	 * Index into hotComments when replyToHotList is set, otherwise into comments; it is read when
	 * the reply succeeds.
	 */
	int huifuPosition;
	int replyId;
	/**
	 * huifuContent and huifuTime hold the text and MM-dd HH:mm time of the last successful post on
	 * this screen; they stay null until then and are passed to GengduoHuifuActivity.
	 */
	String huifuContent;
	String huifuTime;
	/**
	 * Paging cursor: the postdatetime of the last loaded row, sent with the load-more request.
	 */
	String lastPostTime;
	List<InteractEntity.TablesBean.RowsBean> hotComments = new ArrayList<>();
	/**
	 * Chooses between the reply request and the new-post request in postComment. Reply clicks set
	 * it true; focusing etEdit sets it false.
	 */
	boolean replyingMode;
	boolean replyToHotList;
	private TextView tvRemenTitle;
	private TextView tvAllComments;
	private View viewLine;
	boolean loggedIn;



	@Override
	protected int getLayoutId() {
		return R.layout.act_interact;
	}

	@Override
	protected void initViews() {
		ButterKnife.bind(this);

	}

	@Override
	protected void initData() {
		// Cached once here and refreshed only by RxBus event 1, so the click handlers below check
		// this copy.
		loggedIn = RxApplication.getInstance().isLoggedIn();
		tvTitlebarTitle.setVisibility(View.GONE);
		llShare.setVisibility(View.VISIBLE);
		Intent intent = getIntent();
		// Assumes the intent carries extras. A missing int key yields 0, so a missing tid would
		// request post 0.
		counts = intent.getExtras().getInt("counts");
		tid = intent.getExtras().getInt("tid");
		title = intent.getExtras().getString("title");
		time = intent.getStringExtra("time");
		// Runs before the comments request, so shareContent may still be null when the header is
		// built. The share lambdas read the shareLink field at click time, so a later response
		// still sets their link.
		loadShareInfo();
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The first adapter wraps the empty initial list, so the widget has an adapter before any
		// response arrives.
		mRecyclerView.setLayoutManager(new CatchBugLinearLayoutManager(this));
		interactAdapter = new InteractRViewAdapter(comments);
		lRecyclerAdapter = new LRecyclerViewAdapter(interactAdapter);
		mRecyclerView.setAdapter(lRecyclerAdapter);
		mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		mRecyclerView.setPullRefreshEnabled(false);
		mRecyclerView.setLoadingMoreProgressStyle(22);
		mRecyclerView.setFooterViewHint(getString(R.string.footer_loading), getString(R.string.footer_nomore),
				getString(R.string.footer_network_error));
		// With no rows loaded there is no cursor, so the request is skipped; otherwise the last
		// row's postdatetime becomes lastPostTime for the up-paging request.
		mRecyclerView.setOnLoadMoreListener(() -> {
			loadingMore = true;
			if (comments.size() != 0) {
				lastPostTime = comments.get(comments.size() - 1).getPostdatetime();
				loadComments();
			}
		});
		loadComments();
		registerRxBus();
	}

	private void registerRxBus() {
		// Listens for integer events on code 0 for as long as the subscription added here stays
		// active. Event 1 follows a login: it reloads the user, updates loggedIn and drops
		// etEdit's focus and keyboard. Event 9 posts the trimmed input text with the current
		// replyingMode, and event 10 adds the post to favorites.
		addSubscription(RxBus.getInstance().toObservableCode(0, Integer.class).subscribe(value -> {
			switch (value) {
			case 1:
				RxApplication.getInstance().loadUserInfo();
				loggedIn = RxApplication.getInstance().isLoggedIn();
				etEdit.clearFocus();
				inputMethodManager.hideSoftInputFromWindow(etEdit.getWindowToken(), 0);
				break;
			case 9:
				String content = etEditFocus.getText().toString().trim();
				if (!TextUtils.isEmpty(content)) {
					postComment(content);
				}
				break;
			case 10:
				addFavorite();
				break;
			}
		}));
	}

	private void loadShareInfo() {
		// Each row in the response overwrites shareContent and shareLink, so the last row wins.
		// Errors are ignored, leaving both fields as they were.
		RetrofitUtils.getInstance().postTieziShare(
				RetrofitUtils.getInstance().toMap("type", "getluntanjianjie", "id", tid + ""))
				.subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
				.compose(bindToLifecycle())
				.flatMap(new Func1<TieziShareEntity, Observable<TieziShareEntity.RowsBean>>() {
					@Override
					public Observable<TieziShareEntity.RowsBean> call(TieziShareEntity tieziShareEntity) {
						return Observable.from(tieziShareEntity.getRows());
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<TieziShareEntity.RowsBean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(TieziShareEntity.RowsBean rowsBean) {
						applyShareInfo(rowsBean);
					}

					private void applyShareInfo(TieziShareEntity.RowsBean rowsBean) {
						shareContent = rowsBean.getContent();
						shareLink = rowsBean.getLink();
					}
				});
	}

	/**
	 * A first load sends only type and id. In paging mode it adds caozuo=up and the postdatetime
	 * cursor to fetch the rows after it.
	 */
	final void loadComments() {
		Map<String, String> map = new ArrayMap<>();
		map.put("type", "getluntandetail");
		map.put("id", tid + "");
		if (loadingMore) {
			map.put("caozuo", "up");
			map.put("postdatetime", lastPostTime);
		}
		RetrofitUtils.getInstance().postLuntanInteract(map).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindToLifecycle())
				.subscribe(
						new Subscriber<InteractEntity>() {
							@Override
							public void onCompleted() {

							}

							@Override
							public void onError(Throwable e) {
								// Failures are shown only while paging, where the footer must also
								// be released from its loading state; a failed first load leaves
								// the screen unchanged.
								if (loadingMore && mRecyclerView != null) {
									mRecyclerView.refreshComplete(comments.size());
									ToastUtils.showToast(context, getString(R.string.footer_network_error));
								}

							}

							@Override
							public void onNext(InteractEntity interactEntity) {
								handleEntity(interactEntity);
							}

							private void handleEntity(InteractEntity interactEntity) {
								List<InteractEntity.TablesBean> tables = interactEntity.getTables();
								// Appends each table's rows. For example, a page with 10 rows
								// makes hasMoreData true, while an empty page makes it false and
								// leads to setNoMore below.
								if (loadingMore) {
									for (InteractEntity.TablesBean table :tables) {
										List<InteractEntity.TablesBean.RowsBean> rows = table.getRows();
										hasMoreData = comments.addAll(rows);
									}
								} else {
									// Clears the current list, then points comments at the row
									// list of the last table. With zero tables, comments remains
									// the cleared list.
									comments.clear();
									for (InteractEntity.TablesBean table : tables) {
										comments = table.getRows();
									}
								}
								// An empty page ends paging: the footer shows its no-more text and
								// loadingMore is cleared. Any other result goes to
								// refreshComments.
								if ((loadingMore && !hasMoreData) && mRecyclerView != null) {
									loadingMore = false;
									mRecyclerView.setNoMore(true);
								} else if (mRecyclerView != null) {
									refreshComments();
								}
							}
						});
	}

	@SuppressLint("SetTextI18n")
	private void refreshComments() {
		// On a first load, both the inner and wrapping adapters are rebuilt over the new comments
		// list and the header is inflated again. In paging mode only the count, the data
		// notification and the footer state change.
		if (!loadingMore) {
			if (comments.size() != 0) {
				interactAdapter = new InteractRViewAdapter(comments);
				lRecyclerAdapter = new LRecyclerViewAdapter(interactAdapter);
				mRecyclerView.setAdapter(lRecyclerAdapter);
				tvPinglun.setText(comments.size() + "条回帖");
				interactAdapter.setOnDianzanClickListener((position, commentId) -> {
					if (loggedIn) {
						// The data index is converted through the wrapping adapter, which counts
						// its header. The non-null payload asks for a partial rebind of that row.
						// The toast appears before the server answers.
						lRecyclerAdapter.notifyItemChanged(
								lRecyclerAdapter.getAdapterPosition(false, position),
								"1111");
						ToastUtils.showToast(context, "已点赞");
						sendDianzan(commentId);
					} else {
						showLoginDialog();
						// When logged out, the attempted action is saved under action_msg before
						// the login prompt appears.
						SpUtils.putString2("action_msg", "dianzan");
					}
				});
				interactAdapter.setOnHuifuClickListener((position, commentId, nickName) -> {
					if (loggedIn) {
						replyingMode = true;
						replyToHotList = false;
						huifuPosition = position;
						replyId = commentId;
						tvInputbatTitle.setText("回复-" + nickName);
						showInputBar();
					} else {
						showLoginDialog();
						SpUtils.putString2("action_msg", "huifu");
					}
				});
				// Passes the tapped row, its index and the last post's time and text; the last two
				// are null if nothing was posted on this screen.
				interactAdapter.setOnChakanGengduoClickListener(position -> new IntentUtils.Builder(context)
						.setTargetActivity(GengduoHuifuActivity.class)
						.putSerializable("bean", comments.get(position))
						.putInt("louceng", position)
						.putString("huifutime", huifuTime)
						.putString("huifucontent", huifuContent)
						.build().start(true));
				// The header is built after the listeners so that initHeadView sees the final
				// comments size.
				initHeadView();
				lRecyclerAdapter.addHeaderView(headView);
			} else  {
				interactAdapter = new InteractRViewAdapter(comments);
				lRecyclerAdapter = new LRecyclerViewAdapter(interactAdapter);
				mRecyclerView.setAdapter(lRecyclerAdapter);
				// For an empty list, initHeadView shows the empty text, hides the divider and
				// turns load-more off.
				tvPinglun.setText("0条回帖");
				initHeadView();
				lRecyclerAdapter.notifyDataSetChanged();
				lRecyclerAdapter.addHeaderView(headView);
			}
		} else {
			if (hasMoreData) {
				tvPinglun.setText(comments.size() + "条回帖");
				lRecyclerAdapter.notifyDataSetChanged();
				// refreshComplete receives the new total so the footer leaves its loading state.
				mRecyclerView.refreshComplete(comments.size());
			}
		}
	}

	private void initHeadView() {
		// Inflated against the content view for its layout params but not attached, because the
		// wrapping adapter adds it as a header.
		headView = LayoutInflater.from(this).inflate(R.layout.interact_head, (ViewGroup) findViewById(android.R.id.content), false);
		TextView tvTitle = (TextView) headView.findViewById(R.id.tv_title);
		TextView tvTime = (TextView) headView.findViewById(R.id.tv_time);
		AdvancedWebView advancedwebView = (AdvancedWebView) headView.findViewById(R.id.webView);
		LinearLayout llPengyouquan = (LinearLayout) headView.findViewById(R.id.ll_pengyouquan);
		LinearLayout llWeixin = (LinearLayout) headView.findViewById(R.id.ll_weixin);
		LinearLayout llQQ = (LinearLayout) headView.findViewById(R.id.ll_qq);
		tvRemenTitle = (TextView) headView.findViewById(R.id.tv_remen_pinlun);
		recyclerRemen = (RecyclerView) headView.findViewById(R.id.recyclerView_remen);
		tvAllComments = (TextView) headView.findViewById(R.id.tv_pinlun_quanbu);
		viewLine = headView.findViewById(R.id.view_line1);
		tvEmpty = (TextView) headView.findViewById(R.id.tv_empty);
		if (comments.size() == 0) {
			tvEmpty.setVisibility(View.VISIBLE);
			viewLine.setVisibility(View.GONE);
			mRecyclerView.setLoadMoreEnabled(false);
		} else {
			tvEmpty.setVisibility(View.GONE);
		}


		tvTitle.setText(title);
		tvTime.setText(time);
		// The page address comes from the rx99dai.appSite system property, or a built-in base when
		// it is unset, followed by the post id.
		String url = System.getProperty("rx99dai.appSite", "https://app.example/") + "luntan/luntandetail.aspx?id=" + tid;
		// The web view becomes visible only once onPageFinished fires for the loaded page.
		advancedwebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				advancedwebView.setVisibility(View.VISIBLE);
			}
		});
		advancedwebView.loadUrl(url);

		// The title defaults to a fixed text and is replaced by the trimmed post title when
		// present; the share text prefers the trimmed shareContent and falls back to the title.
		// For example, title " A " with shareContent null gives title "A" and text "A".
		String shareTitle = "分享好货,快来看这篇文章!";
		if (title != null) {
			shareTitle = title.trim();
		}
		String shareText = shareTitle;

		if (!TextUtils.isEmpty(shareContent)) {
			shareText = shareContent.trim();
		}

		if (TextUtils.isEmpty(shareText)) {
			shareText = shareTitle;
		}

		// The title and text are fixed when the header is built, while shareLink is read from the
		// field on each click.
		final String finalShareTitle = shareTitle;
		final String finalShareText = shareText;
		RxViewUtils.bindClick(llPengyouquan, 1, () -> shareTo(SHARE_MEDIA.WEIXIN_CIRCLE, finalShareTitle, finalShareText, shareLink));
		RxViewUtils.bindClick(llWeixin, 1, () -> shareTo(SHARE_MEDIA.WEIXIN, finalShareTitle, finalShareText, shareLink));
		RxViewUtils.bindClick(llQQ, 1, () -> shareTo(SHARE_MEDIA.QQ, finalShareTitle, finalShareText, shareLink));

		// Hot replies are requested only when the post has replies, so with an empty list the
		// hot-list views keep their layout defaults.
		if (comments.size() != 0) {
			loadHotComments();
		}
	}

	/**
	 * Flattens tables into rows and appends each row to hotComments. refreshHotComments runs only
	 * on completion, so an error leaves the hot list unbuilt.
	 */
	private void loadHotComments() {
		RetrofitUtils.getInstance().postLuntanInteract(
				RetrofitUtils.getInstance().toMap("type", "getremenluntandetail", "id", tid + ""))
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.computation())
				.compose(bindToLifecycle())
				.flatMap(new Func1<InteractEntity, Observable<InteractEntity.TablesBean>>() {
					@Override
					public Observable<InteractEntity.TablesBean> call(InteractEntity interactEntity) {
						return Observable.from(interactEntity.getTables());
					}
				})
				.flatMap(new Func1<InteractEntity.TablesBean, Observable<InteractEntity.TablesBean.RowsBean>>() {
					@Override
					public Observable<InteractEntity.TablesBean.RowsBean> call(InteractEntity.TablesBean tablesBean) {
						return Observable.from(tablesBean.getRows());
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<InteractEntity.TablesBean.RowsBean>() {
					@Override
					public void onCompleted() {
						refreshHotComments();
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(InteractEntity.TablesBean.RowsBean rowsBean) {
						addHotRow(rowsBean);
					}

					private void addHotRow(InteractEntity.TablesBean.RowsBean rowsBean) {
						hotComments.add(rowsBean);
					}
				});
	}

	private void refreshHotComments() {
		// With no hot replies, the hot list and its label are hidden and tvRemenTitle is reused as
		// the heading for all replies.
		if (hotComments.size() == 0) {
			recyclerRemen.setVisibility(View.GONE);
			tvAllComments.setVisibility(View.GONE);
			tvRemenTitle.setText("全部回帖:");
			tvRemenTitle.setVisibility(View.VISIBLE);
			viewLine.setVisibility(View.GONE);
		} else if (hotComments.size() > 0) {
			recyclerRemen.setLayoutManager(new CatchBugLinearLayoutManager(this));
			hotAdapter = new InteractRemenRViewAdapter(hotComments);
			recyclerRemen.setAdapter(hotAdapter);
			tvRemenTitle.setVisibility(View.VISIBLE);
			tvAllComments.setVisibility(View.VISIBLE);
			hotAdapter.setOnDianzanClickListener((position, commentId) -> {
				if (loggedIn) {
					// Notified with the raw position because this list has no wrapping adapter or
					// header.
					hotAdapter.notifyItemChanged(position, "111111");
					ToastUtils.showToast(context, "已点赞");
					sendDianzan(commentId);
				} else {
					showLoginDialog();
					SpUtils.putString2("action_msg", "dianzan");
				}
			});
			hotAdapter.setOnHuifuClickListener((position, commentId, nickName) -> {
				if (loggedIn) {
					replyingMode = true;
					// Marks the target as the hot list, so a successful reply updates
					// hotComments[huifuPosition] and notifies hotAdapter.
					replyToHotList = true;
					huifuPosition = position;
					replyId = commentId;
					tvInputbatTitle.setText("回复-" + nickName);
					showInputBar();
				} else {
					showLoginDialog();
					SpUtils.putString2("action_msg", "huifu");
				}
			});
			hotAdapter.setOnChakanGengduoClickListener(position -> new IntentUtils.Builder(context)
					.setTargetActivity(GengduoHuifuActivity.class)
					.putSerializable("bean", hotComments.get(position))
					.putInt("louceng", position)
					.putString("huifutime", huifuTime)
					.putString("huifucontent", huifuContent)
					.build().start(true));
		}
	}

	/**
	 * Sends the like with the stored user token. Only a "token" result shows the server message in
	 * an alert; success, other results and errors pass silently.
	 */
	private void sendDianzan(int commentId) {
		String token = RxApplication.getInstance().getProperty("user.token_user");
		RetrofitUtils.getInstance().postLuntanDianzan(
				RetrofitUtils.getInstance().toMap("type", "dianzan", "token", token, "id", commentId + ""))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(bindToLifecycle())
				.flatMap(new Func1<DianzanEntity, Observable<DianzanEntity.RowsBean>>() {
					@Override
					public Observable<DianzanEntity.RowsBean> call(DianzanEntity dianzanEntity) {
						return Observable.from(dianzanEntity.getRows());
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<DianzanEntity.RowsBean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(DianzanEntity.RowsBean rowsBean) {
						handleResult(rowsBean);
					}

					private void handleResult(DianzanEntity.RowsBean rowsBean) {
						String result = rowsBean.getResult();
						String msg = rowsBean.getMsg();
						if (TextUtils.equals(result, "suc")) {
							// 点赞成功,无需提示
						} else if (TextUtils.equals(result, "token")) {
							MdDialogUtils.showAlert(context, msg);
						}
					}
				});
	}

	@Override
	protected void initListeners() {
		// Focusing the collapsed input starts a new-post reply when logged in. When logged out it
		// shows the login prompt, whose cancel button clears this focus so the next tap fires
		// again.
		etEdit.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				if (loggedIn) {
					replyingMode = false;
					tvInputbatTitle.setText("回帖");
					showInputBar();
				} else {
					showLoginDialog();
					SpUtils.putString2("action_msg", "huitie");
				}

			}
		});
	}

	@Override
	protected void releaseResources() {
		// Unbinds the fields first, then removes every child of the decor view.
		ButterKnife.unbind(this);
		((ViewGroup) getWindow().getDecorView()).removeAllViews();
	}

	@OnClick({R.id.iv_back, R.id.tv_pinglun, R.id.tv_inputbar_fasong,
	R.id.tv_inputbat_quxiao, R.id.ll_share})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_pinglun:
			mRecyclerView.scrollToPosition(2);
			break;
		case R.id.tv_inputbat_quxiao:
			hideInputBar();
			break;
		case R.id.tv_inputbar_fasong:
			sendComment();
			break;

		case R.id.iv_back:
			finishWithAnim();
			break;

		case R.id.ll_share:
			showShareDialog();
			break;
		}
	}

	/**
	 * Empty or whitespace-only input shows a field error on etEditFocus; anything else goes
	 * through the nickname check.
	 */
	private void sendComment() {
		String content = etEditFocus.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			showFieldError(R.drawable.shuru, "请输入评论内容", etEditFocus);
		} else {
			checkNicknameAndSend(content);
		}
	}

	/**
	 * A posting nickname is needed. When none is cached under luntan.NICHENG, it is fetched from
	 * the server before posting.
	 */
	private void checkNicknameAndSend(String content) {
		String nickname = SpUtils.getString("luntan.NICHENG");
		if (TextUtils.equals(nickname, "") || TextUtils.isEmpty(nickname)) {
			fetchNicknameAndSend(content);
		} else {
			postComment(content);
		}
	}


	/**
	 * On "suc" it caches the trimmed nickname and posts the text. On "fail" it opens
	 * SetupNichengActivity with a huitie extra instead of posting. The progress dialog opens in
	 * onStart and closes on completion or error.
	 */
	private void fetchNicknameAndSend(String content) {
		String token = RxApplication.getInstance().getProperty("user.token_user");
		RetrofitUtils.getInstance().postLuntanDefault(
				RetrofitUtils.getInstance().toMap("type", "nicknameornot", "token", token))
				.subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate())
				.flatMap(new Func1<DefaultEntity, Observable<DefaultEntity.DefaultBean>>() {
					@Override
					public Observable<DefaultEntity.DefaultBean> call(DefaultEntity defaultEntity) {
						return Observable.from(defaultEntity.getRows());
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<DefaultEntity.DefaultBean>() {
					@Override
					public void onCompleted() {
						dismissProgressDialog();
					}

					@Override
					public void onError(Throwable e) {
						dismissProgressDialog();
						ToastUtils.showToast(context, getString(R.string.footer_network_error));
					}

					@Override
					public void onNext(DefaultEntity.DefaultBean defaultBean) {
						handleNickname(defaultBean);
					}

					private void handleNickname(DefaultEntity.DefaultBean defaultBean) {
						String result = defaultBean.getResult();
						String msg = defaultBean.getMsg();
						if (TextUtils.equals(result, "suc")) {
							String nickname = defaultBean.getNickname();
							SpUtils.putString2("luntan.NICHENG", nickname.trim());
							postComment(content);
						} else if (TextUtils.equals(result, "fail")) {
							new IntentUtils.Builder(context)
									.setTargetActivity(SetupNichengActivity.class)
									.putString("huitie","huitie")
									.build().start(true);
						}
					}

					@Override
					public void onStart() {
						super.onStart();
						if (replyingMode) {
							showProgressDialog("回复中...");
						} else {
							showProgressDialog("回帖中...");
						}
					}
				});
	}

	/**
	 * replyingMode is read at call time: a reply sends tjcontenthuifu with huifuid=replyId, and a
	 * new post sends tjcontent with id=tid.
	 */
	final void postComment(String content) {
		String token = RxApplication.getInstance().getProperty("user.token_user");
		Map<String, String> map = new ArrayMap<>();
		if (replyingMode) {
			map.put("type", "tjcontenthuifu");
		} else {
			map.put("type", "tjcontent");
		}
		map.put("token", token);
		map.put("content", content);
		if (replyingMode) {
			map.put("huifuid", replyId + "");
		} else {
			map.put("id", tid + "");
		}
		RetrofitUtils.getInstance().postLuntanDianzan(map).subscribeOn(Schedulers.io())
				.observeOn(Schedulers.immediate())
				.compose(bindToLifecycle())
				.flatMap(new Func1<DianzanEntity, Observable<DianzanEntity.RowsBean>>() {
					@Override
					public Observable<DianzanEntity.RowsBean> call(DianzanEntity dianzanEntity) {
						return Observable.from(dianzanEntity.getRows());
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<DianzanEntity.RowsBean>() {
					@Override
					public void onCompleted() {
						// Completion and error both close the progress dialog and collapse the
						// input bar, so the bar never stays open after a send.
						dismissProgressDialog();
						hideInputBar();
					}

					@Override
					public void onError(Throwable e) {
						dismissProgressDialog();
						hideInputBar();
						ToastUtils.showToast(context, getString(R.string.footer_network_error));

					}

					@Override
					public void onNext(DianzanEntity.RowsBean rowsBean) {
						handleResult(rowsBean);
					}

					@Override
					public void onStart() {
						super.onStart();
						if (replyingMode) {
							showProgressDialog("回复中...");
						} else {
							showProgressDialog("回帖中...");
						}
					}

					private void handleResult(DianzanEntity.RowsBean rowsBean) {
						String result = rowsBean.getResult();
						String msg = rowsBean.getMsg();
						// On success the local time is stamped as MM-dd HH:mm, for example 3 Jan
						// 14:05 becomes "01-03 14:05". The text is read before the input is
						// cleared further down.
						if (TextUtils.equals(result, "suc")) {
							String nickname = SpUtils.getString("luntan.NICHENG");
							SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
							Date date = new Date(System.currentTimeMillis());
							huifuTime = format.format(date);
							huifuContent = etEditFocus.getText().toString().trim();
							if (replyingMode) {
								// A reply fills the reply fields of the stored target row and
								// refreshes only the list that row belongs to. This works only if
								// huifuPosition still indexes that list.
								InteractEntity.TablesBean.RowsBean huifuRow;
								if (replyToHotList) {
									huifuRow = hotComments
											.get(huifuPosition);
								} else {
									huifuRow = comments
											.get(huifuPosition);
								}
								huifuRow.setHuifu(true);
								huifuRow.setHfcontent(huifuContent);
								huifuRow.setHftime(huifuTime);
								huifuRow.setHfnicheng(nickname);
								if (replyToHotList) {
									hotAdapter.notifyDataSetChanged();
								} else {
									interactAdapter.notifyDataSetChanged();
								}
								etEditFocus.setText("");

							} else {
								// A new post is shown without reloading: a local row built from
								// the cached nickname, time, text and the local avatar path is
								// inserted at the top through the adapter, and the empty hint is
								// hidden.
								if (comments.size() == 0) {
									tvEmpty.setVisibility(View.GONE);
								}
								InteractEntity.TablesBean.RowsBean bean =
										new InteractEntity.TablesBean.RowsBean();
								bean.setIshead(true);
								bean.setPoster(nickname);
								bean.setPostdatetime(huifuTime);
								bean.setMessage(huifuContent);
								bean.setPhoto(FileUtils.getImageDirPath(context)+"avatar.jpg");
								interactAdapter.addItem(0, bean);
								mRecyclerView.scrollToPosition(2);
								etEditFocus.setText("");
								tvPinglun.setText(comments.size() + "条回帖");
							}

						} else if (TextUtils.equals(result, "fail")) {
							if (replyingMode) {
								ToastUtils.showToast(context, msg);
							} else {
								ToastUtils.showToast(context, msg);
							}
						} else if (TextUtils.equals(result, "token")) {
							MdDialogUtils.showAlert(context, msg);
						}
					}
				});

	}

	/**
	 * Uses the same title and text fallback as the header. Each share button closes the dialog
	 * before sharing, and favorites need a login; otherwise the action is saved and the prompt
	 * shown.
	 */
	private void showShareDialog() {
		AlertDialog dialog = MdDialogUtils.newBuilder(this).create();
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
		dialog.setView(view);
		dialog.show();

		LinearLayout llPengyouquan
				= (LinearLayout) view.findViewById(R.id.ll_pengyouquan);
		LinearLayout llWeixin = (LinearLayout) view.findViewById(R.id.ll_weixin);
		LinearLayout llQQ = (LinearLayout) view.findViewById(R.id.ll_qq);
		RelativeLayout rlShoucang = (RelativeLayout) view.findViewById(R.id.rl_shoucang);
		ImageView ivGuanbi = (ImageView) view.findViewById(R.id.iv_guanbi);


		String shareTitle = "分享好货,快来看这篇文章!";
		if (title != null) {
			shareTitle = title.trim();
		}
		String shareText = shareTitle;

		if (!TextUtils.isEmpty(shareContent)) {
			shareText = shareContent.trim();
		}

		if (TextUtils.isEmpty(shareText)) {
			shareText = shareTitle;
		}
		final String finalShareTitle = shareTitle;
		final String finalShareText = shareText;

		RxViewUtils.bindClick(llPengyouquan, 1, () -> {
			dialog.dismiss();
			shareTo(SHARE_MEDIA.WEIXIN_CIRCLE, finalShareTitle, finalShareText, shareLink);
		});
		RxViewUtils.bindClick(llWeixin, 1, () -> {
			dialog.dismiss();
			shareTo(SHARE_MEDIA.WEIXIN, finalShareTitle, finalShareText, shareLink);
		});
		RxViewUtils.bindClick(llQQ, 1, () -> {
			dialog.dismiss();
			shareTo(SHARE_MEDIA.QQ, finalShareTitle, finalShareText, shareLink);
		});
		RxViewUtils.bindClick(rlShoucang, 1, () -> {
			dialog.dismiss();
			if (loggedIn) {
				addFavorite();
			} else {
				SpUtils.putString2("action_msg", "shoucang");
				showLoginDialog();
			}
		});
		RxViewUtils.bindClick(ivGuanbi, 1, dialog::dismiss);
	}

	/**
	 * Shares the given title, text and link with a fixed image resource to the chosen platform.
	 */
	public void shareTo(SHARE_MEDIA platform, String shareTitle, String shareText, String
			shareTargetUrl) {
		new UmShareUtils.Builder(this).setPlatform2(platform).setTitle(shareTitle)
				.setText(shareText)
				.setTargetUrl(shareTargetUrl)
				.setImageRes(R.drawable.fenxiang_icon).build()
				.shareToPlatform();
	}

	/**
	 * Adds the post to the user's favorites with tzid and the token. The progress dialog opens in
	 * onStart, and "suc", "token" and "fail" each get their own feedback.
	 */
	final void addFavorite() {
		String token = RxApplication.getInstance().getProperty("user.token_user");
		RetrofitUtils.getInstance().postLuntanDianzan(
				RetrofitUtils.getInstance().toMap("type", "setshoucang", "tzid", tid + "", "token", token))
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.immediate())
				.compose(bindToLifecycle())
				.flatMap(new Func1<DianzanEntity, Observable<DianzanEntity.RowsBean>>() {
					@Override
					public Observable<DianzanEntity.RowsBean> call(DianzanEntity dianzanEntity) {
						return Observable.from(dianzanEntity.getRows());
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<DianzanEntity.RowsBean>() {
					@Override
					public void onCompleted() {
						dismissProgressDialog();
					}

					@Override
					public void onError(Throwable e) {
						dismissProgressDialog();
						ToastUtils.showToast(context, getString(R.string.footer_network_error));

					}

					@Override
					public void onNext(DianzanEntity.RowsBean rowsBean) {
						handleResult(rowsBean);
					}

					@Override
					public void onStart() {
						super.onStart();
						showProgressDialog("收藏中..");
					}

					private void handleResult(DianzanEntity.RowsBean rowsBean) {
						String result = rowsBean.getResult();
						String msg = rowsBean.getMsg();
						if (TextUtils.equals(result, "suc")) {
							ToastUtils.showToast(context, "收藏成功");
						} else if (TextUtils.equals(result, "token")) {
							MdDialogUtils.showAlert(context, msg);
						} else if (TextUtils.equals(result, "fail")) {
							ToastUtils.showToast(context, msg);
						}
					}
				});

	}

	/**
	 * Confirming opens LoginActivity with an interact extra. Cancelling clears etEdit's focus and
	 * hides the keyboard so the focus listener can fire again on the next tap.
	 */
	final void showLoginDialog() {
		MdDialogUtils.showDualButtonDialog(context, "登录提醒", "您还未登录,是否进行登录?", "确定",
				"取消", false, view -> new IntentUtils.Builder(context).setTargetActivity(LoginActivity.class)
						.putString("interact", "interact")
						.build().start(true),
				view -> {
					etEdit.clearFocus();
					inputMethodManager.hideSoftInputFromWindow(etEdit.getWindowToken(), 0);
				});
	}

	/**
	 * Swaps the collapsed scroll view for the expanded one and focuses its edit text. The keyboard
	 * toggle runs only when the input method manager reports itself active.
	 */
	final void showInputBar() {
		etEditFocus.requestFocus();
		svInputUnfocus.setVisibility(View.GONE);
		svInputFocus.setVisibility(View.VISIBLE);

		if (inputMethodManager.isActive()) {
			inputMethodManager.toggleSoftInput(
					InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Reverses showInputBar and hides the keyboard using etEdit's window token, which belongs to
	 * the same window as the expanded input.
	 */
	private void hideInputBar() {
		svInputFocus.setVisibility(View.GONE);
		svInputUnfocus.setVisibility(View.VISIBLE);
		inputMethodManager.hideSoftInputFromWindow(etEdit.getWindowToken(), 0);
	}

}
