/*
 * Shows the comment list for the message given by qzid and messageid in a RecyclerView, loading it
 * page by page through CommentsTask and switching between loading, network-error, content-error,
 * empty and data views. finishCreateView reads the arguments, builds the adapter and starts the
 * first request. startGetComments sends the query, and its onNext adds a title row on page 1 plus
 * the numbered comments to commentsList, which the adapter also holds. dealCommentsResponse then
 * sets the footer state and advances page. page, offset and loadFinish are shared by every fetch
 * path, so refresh and changetype reset them before fetching again.
 */
package com.ixrivex.android.activity.main.comments.quanzi;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.BaseCommentsFragment;
import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.bean.BaseCommentListResponse;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsInitListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsMoreListener;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsTypeListener;
import com.ixrivex.android.activity.main.comments.task.CommentsTask;
import com.ixrivex.android.activity.main.comments.task.CommentsTaskListener;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.util.view.IdolLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuanziCommentsFragment extends BaseCommentsFragment {

	/**
	 * Overlay containers for the non-data states; each show* method makes exactly one of them
	 * VISIBLE, except showData, which hides all four.
	 */
	LinearLayout mViewErrorNetwork;
	LinearLayout mViewErrorcontent;
	LinearLayout mViewLoad;
	LinearLayout mViewSoft;
	/**
	 * Passed unchanged to each comment row's binder.
	 */
	private int from;
	private QuanziNew quanziNew;
	private QuanziHuatiMessage quanziHuatiMessage;


	/**
	 * Next page to request; starts at 1 and is bumped only by dealCommentsResponse, which a page-1
	 * response with no comments never reaches.
	 */
	private int page = 1;
	/**
	 * Paging cursor copied from each response and sent back with the next request when not null;
	 * refresh and changetype clear it.
	 */
	private String offset;
	/**
	 * Sort order sent as the order parameter; changetype replaces it.
	 */
	private String type = "time";
	private String qzid;
	private String messageid;
	/**
	 * Most recent response, read by the title rows when they bind.
	 */
	private BaseCommentListResponse response;
	/**
	 * Count shown by the title rows; set through updateComment and zeroed by refresh.
	 */
	private int commentnum;

	/**
	 * Shared backing list: the adapter is built on it and every fetch appends into it.
	 */
	private List<BaseComment> commentsList = new ArrayList<BaseComment>();


	/**
	 * needLoadMore gates the adapter's load-more callback and is set true only by refresh;
	 * loadFinish makes startGetComments send nothing until refresh or changetype clears it.
	 */
	public boolean needLoadMore;
	public boolean loadFinish;
    public BaseCommentsInitListener initListener;


    public void setBaseCommentsInitListener(BaseCommentsInitListener initListener) {
        this.initListener = initListener;
    }

    public BaseCommentsTypeListener typeListener;

    public void setBaseCommentsTypeListener(BaseCommentsTypeListener typeListener) {
        this.typeListener = typeListener;
    }

    public BaseCommentsMoreListener moreListener;

    public void setBaseCommentsMoreListener(BaseCommentsMoreListener moreListener) {
        this.moreListener = moreListener;
    }

	public QuanziCommentsFragment() {
	}

	/**
	 * The bundle should carry qzId, messageId, quanziNew, quanziHuatiMessage and from, which
	 * finishCreateView reads.
	 */
	public static QuanziCommentsFragment newInstance(Bundle bundle) {
		QuanziCommentsFragment fragment = new QuanziCommentsFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void finishCreateView(View view, Bundle savedInstanceState) {
		Logs.i("finishCreateView");
		qzid = getArguments().getString("qzId");
		messageid = getArguments().getString("messageId");
		quanziNew = getArguments().getParcelable("quanziNew");
		quanziHuatiMessage = getArguments().getParcelable("quanziHuatiMessage");
		from = getArguments().getInt("from");
		Logs.i("finishCreateView qzid=" + qzid);
		Logs.i("finishCreateView messageid==" + messageid);
		Logs.i("finishCreateView quanziNew==" + quanziNew);
		Logs.i("finishCreateView quanziHuatiMessage==" + quanziHuatiMessage);
		Logs.i("finishCreateView from==" + from);
		ButterKnife.bind(R.layout.idol_error_new_network, mViewErrorNetwork);
		ButterKnife.bind(R.layout.idol_error_new_content, mViewErrorcontent);
		ButterKnife.bind(R.layout.idol_error_new_load_v2, mViewLoad);
		ButterKnife.bind(R.layout.idol_error_new_soft_v2, mViewSoft);
		initRecyclerView();
		// Offline, no request is made and only the title row with the network-error view appears;
		// the retry text then goes through refresh.
		if (IdolUtil.checkNet(IdolApplication.getContext())) {
			showLoad();
			startGetComments(type);
		} else {
			showErrorNetwork();
		}
		mViewErrorNetwork.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Logs.i("mViewErrorNetwork onClick");
			}
		});
		mViewErrorcontent.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Logs.i("mViewErrorcontent onClick");
			}
		});
		// Retry reloads from page 1 through refresh, or only shows a toast if still offline.
		networkErrorRetryTextView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Logs.i("networkErrorRetryTextView onClick");
				if (IdolUtil.checkNet(IdolApplication.getContext())) {
					refresh();
				} else {
					UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
				}
			}
		});
		
	}

	LinearLayout conentErrorLinearLayout;
	ImageView contentErrorImageView;
	TextView contentErrorTextView;
	LinearLayout networkErrorLinearLayout;
	ImageView networkErrorImageView;
	TextView networkErrorTextView;
	TextView networkErrorRetryTextView;

	RecyclerView mRecyclerView;

	private MultiItemAdapter adapter;

	@Override
	public int getLayoutResId() {
		Logs.i("getLayoutResId");
		return R.layout.fragment_comments;
	}

	@Override
	public void loadMore() {


		// Fetches the next page only after the first page has been handled (page above 1); the
		// check is posted so it runs on the main thread after the current call returns.
		mRecyclerView.post(new Runnable() {
			public void run() {

				Logs.i("loadMore page==" + page);
				if (page > 1) {
					if (IdolUtil.checkNet(IdolApplication.getContext())) {
						startGetComments(type);
					} else {
						UIHelper.ToastCustomMessage(IdolApplication.getContext(), getResources().getString(R.string.idol_load_more_network_error));
					}
				}

			}
		});


	}

	/**
	 * Swaps in new message objects and rebinds every row so comment rows pass the new values to
	 * their binder.
	 */
	public void updateItem(QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage) {

		Logs.i("updateItem quanziNew ==" + quanziNew);
		Logs.i("updateItem quanziHuatiMessage ==" + quanziHuatiMessage);
		this.quanziNew = quanziNew;
		this.quanziHuatiMessage = quanziHuatiMessage;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Resets to a fresh first load: page 1, no cursor, loading re-enabled, needLoadMore armed for
	 * the next footer request, count zeroed and list emptied. Offline it does nothing at all.
	 */
	public void refresh() {
		Logs.i("refresh");
		if (IdolUtil.checkNet(IdolApplication.getContext())) {
			page = 1;
			offset = null;
			loadFinish = false;
			needLoadMore = true;
			commentnum = 0;
			if (commentsList != null && commentsList.size() > 0) {
				commentsList.clear();
			}
			startGetComments(type);
		}
	}

	/**
	 * Restarts from page 1 in the new order, resetting page, cursor, loadFinish and the list but
	 * leaving needLoadMore and commentnum as they are. The new type is kept even offline, so the
	 * next fetch uses it.
	 */
	public void changetype(String type) {

		Logs.i("changetype type==" + type);
		this.type = type;
		if (IdolUtil.checkNet(IdolApplication.getContext())) {
			page = 1;
			offset = null;
			loadFinish = false;
			if (commentsList != null && commentsList.size() > 0) {
				commentsList.clear();
			}
			startGetComments(this.type);
		}

	}

	/**
	 * Forwards both message objects to the statistics helper for a comment deletion event.
	 */
	public void upcommentdel() {
		Logs.i("upcommentdel");
		IdolUtilstatistical.getInstance().initUpMainQuanziHuatiDetail_comment_del(quanziNew, quanziHuatiMessage);
	}

	private void initRecyclerView() {
		mRecyclerView.setNestedScrollingEnabled(true);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter = new MultiItemAdapter(commentsList);
		adapter.setLoadMoreView(new IdolLoadMoreView());
		// Called when the footer comes into view; a fetch happens only if needLoadMore is still
		// armed and exactly one page has been handled (page 2). needLoadMore is disarmed first, so
		// repeated footer callbacks don't stack requests.
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				mRecyclerView.post(new Runnable() {
					public void run() {
						Logs.i("onLoadMoreRequested needLoadMore==" + needLoadMore);
						Logs.i("onLoadMoreRequested page==" + page);
						if (needLoadMore) {
							needLoadMore = false;
							if (page == 2) {
								if (IdolUtil.checkNet(IdolApplication.getContext())) {
									startGetComments(type);
								} else {
									UIHelper.ToastCustomMessage(IdolApplication.getContext(), getResources().getString(R.string.idol_load_more_network_error));
								}
							}
						}
					}
				});
			}
		});

		mRecyclerView.setAdapter(adapter);
	}
	/**
	 * 判断RecyclerView是否滑动到底部
	 */
	protected boolean isSlideToBottom(RecyclerView recyclerView) {
		if (recyclerView == null)
			return false;
		// Example: range 2000, extent 800, offset 1200 gives 2000 >= 2000, so true; offset 1100
		// gives false.
		if (recyclerView.computeVerticalScrollExtent()
				+ recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
			return true;
		return false;
	}

	/**
	 * Hands the whole accumulated list to the adapter, then picks the footer state and advances
	 * page. Example: page 1 with two comments has loadFinish set by onNext; length 2 is below 10
	 * and not above 3, so loadMoreEnd(true) hides the footer. Ten comments leave loadFinish false,
	 * so loadMoreComplete lets the footer ask for page 2. An empty later page ends with
	 * loadMoreEnd().
	 */
	private void dealCommentsResponse(List<BaseComment> commentsresponselist) {
		// An empty list is not passed on, so the adapter keeps its current data.
		if (commentsresponselist != null && commentsresponselist.size() > 0) {
			adapter.setNewData(commentsresponselist);
		}
		if (loadFinish) {
			if (page == 1) {
				if (response != null && response.list != null && response.list.length < 10) {
					if (response != null && response.list != null && response.list.length > 3) {
						adapter.loadMoreEnd();
					} else {
						adapter.loadMoreEnd(true);
					}

				} else {
					adapter.loadMoreEnd(true);
				}

			} else {
				adapter.loadMoreEnd();
			}
		} else {
			adapter.loadMoreComplete();
		}
		showData();
		page++;
	}

	// item types: 3 = hot title, 4 = latest title, 5 = comment
	private void setItemData(BaseViewHolder helper,
							 BaseComment item) {
		// Title rows get the last response, the comment count and the current order; comment rows
		// also get the list size and loadFinish.
		switch (helper.getItemViewType()) {
			case 3:
				Logs.i("setItemData TYPE_CONTENT_COMMENT_TITLE_HOT ==");
				QuanziCommentsFragmentHelperTitle.convert(helper, typeListener, response, commentnum, 3, type);
				break;
			case 4:
				Logs.i("setItemData TYPE_CONTENT_COMMENT_TITLE_LATEST ==");
				QuanziCommentsFragmentHelperTitle.convert(helper, typeListener, response, commentnum, 4, type);
				break;
			case 5:
				Logs.i("setItemData TYPE_CONTENT_COMMENT ==");
				Logs.i("setItemData TYPE_CONTENT_COMMENT helper.getAdapterPosition==" + helper.getAdapterPosition());
				Logs.i("setItemData TYPE_CONTENT_COMMENT commentsList.size==" + commentsList.size());
				Logs.i("setItemData TYPE_CONTENT_COMMENT loadFinish==" + loadFinish);
				QuanziCommentsFragmentHelper.convert(helper, getActivity(), moreListener, item, from, quanziNew, quanziHuatiMessage, commentsList.size(), loadFinish);
				break;
		}
	}



    /**
     * On page 1 the list is reset to a lone type-4 title so the header still shows above the
     * error. A list shorter than 10 rows, as that single row is, hides the footer with
     * loadMoreEnd(true).
     */
    private void showErrorNetwork() {
        if (page == 1) {
            if (commentsList != null && commentsList.size() > 0) {
                commentsList.clear();
            }
            BaseComment commentsTitleNewModel = new BaseComment();
            commentsTitleNewModel.setItemType(4);
            commentsList.add(commentsTitleNewModel);
        }

        if (commentsList != null && commentsList.size() > 0) {
            if (page == 1) {
                adapter.setNewData(commentsList);
            } else {
                adapter.addData(commentsList);
            }
            if (commentsList != null && commentsList.size() < 10) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }

        }
        mViewLoad.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.VISIBLE);
        mViewErrorcontent.setVisibility(View.GONE);
        mViewSoft.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

    }
    /**
     * Same list and footer handling as showErrorNetwork; reached from onError on page 1 after
     * initListener.initfail.
     */
    private void showErrorcontent() {
        if (page == 1) {
            if (commentsList != null && commentsList.size() > 0) {
                commentsList.clear();
            }
            BaseComment commentsTitleNewModel = new BaseComment();
            commentsTitleNewModel.setItemType(4);
            commentsList.add(commentsTitleNewModel);
        }

        if (commentsList != null && commentsList.size() > 0) {
            if (page == 1) {
                adapter.setNewData(commentsList);
            } else {
                adapter.addData(commentsList);
            }
            if (commentsList != null && commentsList.size() < 10) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }

        }
        mViewLoad.setVisibility(View.GONE);
        mViewErrorNetwork.setVisibility(View.GONE);
        mViewErrorcontent.setVisibility(View.VISIBLE);
        mViewSoft.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

    }

	/**
	 * Hides the list as well, unlike the other states, so only the loading view is on screen.
	 */
	private void showLoad() {
		mViewLoad.setVisibility(View.VISIBLE);
		mViewErrorNetwork.setVisibility(View.GONE);
		mViewErrorcontent.setVisibility(View.GONE);
		mViewSoft.setVisibility(View.GONE);
		mRecyclerView.setVisibility(View.GONE);
	}

	/**
	 * Reached when page 1 returns no comments. Clearing first keeps a single title, since onNext
	 * has already added one.
	 */
	private void showSoft() {
		if (page == 1) {
			if (commentsList != null && commentsList.size() > 0) {
				commentsList.clear();
			}
			BaseComment commentsTitleNewModel = new BaseComment();
			commentsTitleNewModel.setItemType(4);
			commentsList.add(commentsTitleNewModel);
		}

		if (commentsList != null && commentsList.size() > 0) {
			if (page == 1) {
				adapter.setNewData(commentsList);
			} else {
				adapter.addData(commentsList);
			}
			if (commentsList != null && commentsList.size() < 10) {
				adapter.loadMoreEnd(true);
			} else {
				adapter.loadMoreComplete();
			}

		}
		mViewLoad.setVisibility(View.GONE);
		mViewErrorNetwork.setVisibility(View.GONE);
		mViewErrorcontent.setVisibility(View.GONE);
		mViewSoft.setVisibility(View.VISIBLE);
		mRecyclerView.setVisibility(View.VISIBLE);

	}

	private void showData() {
		mViewLoad.setVisibility(View.GONE);
		mViewErrorNetwork.setVisibility(View.GONE);
		mViewErrorcontent.setVisibility(View.GONE);
		mViewSoft.setVisibility(View.GONE);
		mRecyclerView.setVisibility(View.VISIBLE);
	}

	/**
	 * Stores the count on every call but rebinds rows only on the first call, while initcommentnum
	 * is false; later counts appear when rows next bind.
	 */
	public void updateComment(int commentnum) {

		Logs.i("updateComment commentnum ==" + commentnum);
		Logs.i("updateComment initcommentnum ==" + initcommentnum);
		this.commentnum = commentnum;
		if (!initcommentnum) {
            initcommentnum = true;
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Maps item types 3 and 4 to the title layout and 5 to the comment layout, with binding
	 * delegated to setItemData.
	 */
	private class MultiItemAdapter extends BaseMultiItemQuickAdapter<BaseComment, BaseViewHolder> {

		public MultiItemAdapter(List<BaseComment> data) {
			super(data);
			addItemType(3, R.layout.fragment_comments_item_title);
			addItemType(4, R.layout.fragment_comments_item_title);
			addItemType(5, R.layout.fragment_comments_item);
		}

		@Override
		protected void convert(BaseViewHolder helper, BaseComment item) {
			setItemData(helper, item);
		}

	}


	/**
	 * Builds the query from qzid, messageid, page, the cursor when set, getadmin=1 and the given
	 * order, returning at once if loadFinish is set. Results come back through the listener:
	 * errors change the screen only on page 1, and onNext decides loadFinish and appends rows.
	 */
	private void startGetComments(String order) {

		Logs.i("startGetComments qzid==" + qzid);
		Logs.i("startGetComments messageid==" + messageid);
		Logs.i("startGetComments page==" + page);
		Logs.i("startGetComments offset==" + offset);
		Logs.i("startGetComments order==" + order);
		if (loadFinish) {
			return;
		}
		Map<String, Object> valuesMap = new HashMap<String, Object>();
		valuesMap.put("qzid", qzid);
		valuesMap.put("messageid", messageid);
		valuesMap.put("page", page);
		if (offset != null) {
			valuesMap.put("offset", offset);
		}
		valuesMap.put("getadmin", "1");
		valuesMap.put("order", order);
		CommentsTask.getInstance().startGetComments("https://data.app.example/api_moblie_idol_userquanzi.php?action=get_message_comment_list", valuesMap, new CommentsTaskListener() {

			@Override
			public void onCompleted() {

				Logs.i("startGetComments onCompleted");
			}

			@Override
			public void onError(Throwable e) {

				// An error on a later page leaves the list and footer unchanged.
				Logs.i("startGetComments onError==" + e.toString());
				if (page == 1) {
					if (initListener != null) {
						initListener.initfail();
					}
					showErrorcontent();
				}
			}

			@Override
			public void onNext(BaseCommentListResponse commentListResponse) {

				Logs.i("startGetComments onNext response==" + commentListResponse);
				response = commentListResponse;
				if (response != null) {
					// The cursor is taken from every response before the list is examined.
					offset = response.offset;
				}
				// On page 1, 1 to 3 comments mean no further pages. An empty page 1 leaves
				// loadFinish false. On later pages only an empty or missing list ends loading.
				if (page == 1) {
					if (commentListResponse != null && commentListResponse.list != null && commentListResponse.list.length > 0) {
						if (commentListResponse != null && commentListResponse.list != null && commentListResponse.list.length <=3
								) {
							loadFinish = true;
						} else {
							loadFinish = false;
						}
					} else {
						loadFinish = false;
					}
				} else {
					if (commentListResponse != null && (commentListResponse.list == null || commentListResponse.list.length == 0)) {
						loadFinish = true;
					} else {
						loadFinish = false;
					}
				}
				// Floors number comments across pages counting ten per page: page 1 item 0 is
				// floor 1, page 3 item 0 is floor 21.
				if (page == 1) {
					BaseComment commentsTitleNewModel = new BaseComment();
					commentsTitleNewModel.setItemType(4);
					commentsList.add(commentsTitleNewModel);
					for (int i = 0, length = commentListResponse.list != null ? commentListResponse.list.length : 0; i < length; i++) {
						BaseComment item = commentListResponse.list[i];
						int floor = (page - 1) * 10 + (i + 1);
						Logs.i("startGetComments onNext page==" + page);
						Logs.i("startGetComments onNext floor==" + floor);
						item.setUserFloor(floor);
						Logs.i("startGetComments onNext comment==" + item);
						commentsList.add(item);
					}
					// initdone receives the server's total count before the view state is chosen.
					if (initListener != null && response != null) {
                        initListener.initdone(response.allcount);
                    }
					if (commentListResponse.list == null || commentListResponse.list.length == 0) {
						showSoft();
					} else {
						dealCommentsResponse(commentsList);
					}


				} else {
					// Later pages append after what is already shown, continuing the floor
					// numbering from the page number.
					for (int i = 0, length = commentListResponse.list != null ? commentListResponse.list.length : 0; i < length; i++) {
						BaseComment item = commentListResponse.list[i];
						int floor = (page - 1) * 10 + (i + 1);
						Logs.i("startGetCommentsMore onNext page==" + page);
						Logs.i("startGetCommentsMore onNext floor==" + floor);
						item.setUserFloor(floor);
						Logs.i("startGetCommentsMore onNext comment==" + item);
						commentsList.add(item);
					}
					dealCommentsResponse(commentsList);
				}
			}
		});
	}

}
