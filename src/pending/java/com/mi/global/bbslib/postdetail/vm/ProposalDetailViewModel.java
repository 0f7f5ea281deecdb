/*
 * Builds the item list for a proposal detail screen, where comments and related posts share one
 * mutable list of Diffable items and posts are also kept in their own record list. appendComments
 * turns a page of comments into picture or no-picture items and stores the comments cursor.
 * appendPosts inserts posts before the More item, or before the comments header when More is
 * absent, and then adds or removes More based on the total and the posts cursor. The index
 * providers find header and More by lookup, so those lazily created instances must be the ones
 * placed in the list.
 */
package com.mi.global.bbslib.postdetail.vm;

import com.idanatz.oneadapter.external.interfaces.Diffable;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import com.mi.global.bbslib.commonbiz.model.CommentListModel;
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel;
import com.mi.global.bbslib.commonbiz.model.HeaderModel;
import com.mi.global.bbslib.commonbiz.model.ListContentEmptyModel;
import com.mi.global.bbslib.commonbiz.model.MoreModel;
import com.mi.global.bbslib.commonbiz.model.NewMultiPicsModel;
import com.mi.global.bbslib.commonbiz.model.NewNoPicsModel;
import com.mi.global.bbslib.commonbiz.model.NewOnePicModel;
import com.mi.global.bbslib.commonbiz.model.NewUnSupportedModel;
import com.mi.global.bbslib.commonbiz.model.NewVideosModel;
import com.mi.global.bbslib.commonbiz.model.NoPicCommentModel;
import com.mi.global.bbslib.commonbiz.model.PicsCommentModel;
import com.mi.global.bbslib.commonbiz.model.ProposalInfoModel;
import com.mi.global.bbslib.commonbiz.model.ProposalRelatePosts;

import kotlin.LazyKt;
import kotlin.Lazy;

import java.util.Collection;
import java.util.List;


import com.mi.global.bbslib.commonbiz.network.repos.PostRepository;
import com.mi.global.bbslib.commonbiz.network.repos.ProposalRepository;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProposalDetailViewModel extends BaseViewModel {
    // 帖子的插入位置：more 的index，没有 more 时为 header 的index
    public Function0<Integer> headerIndexProvider;
    // more 的index，不在列表中时为 -1
    public Function0<Integer> moreIndexProvider;

    // 存放帖子列表
    public final Lazy recordList = LazyKt.lazy(RecordListFactory.INSTANCE);
    // 存放评论和帖子的列表项
    public final Lazy commentList = LazyKt.lazy(ContentListFactory.INSTANCE);

    // 评论的标题
    public final Lazy headerModel = LazyKt.lazy(CommentHeaderFactory.INSTANCE);

    // more 的data
    public final Lazy moreModel = LazyKt.lazy(MoreModelFactory.INSTANCE);

    /**
     * Set to "" in the constructor, then overwritten with data.getAfter() by each appendPosts call
     * that has data, so it may become null.
     */
    public String postsCursor;

    /**
     * Handled the same way by appendComments for the comment pages.
     */
    public String commentsCursor;

    public final MutableLiveData<Integer> selectedIndexLiveData = new MutableLiveData(Integer.valueOf(-1));

    /**
     * A record whose announce type is not listed becomes NewUnSupportedModel in appendPosts before
     * its videos or images are checked.
     */
    public final List<Integer> supportedAnnounceTypes = CollectionsKt.listOf(new Integer[]{
            Integer.valueOf(1),
            Integer.valueOf(2),
            Integer.valueOf(4),
            Integer.valueOf(6),
            Integer.valueOf(7)});
    public final MutableLiveData<List<Diffable>> contentListLiveData;
    public final MutableLiveData<ProposalInfoModel> proposalInfoLiveData = new MutableLiveData();
    public final ProposalRepository repository;
    public final PostRepository commentRepository;
    public final Lazy contentModel;
    public final List<DiscoverListModel.Data.Record> getRecords() {
        return (List) this.recordList.getValue();
    }

    public final List<Diffable> getCommentList() {
        return (List) this.commentList.getValue();
    }

    /**
     * Null repositories fail here, at construction. The providers below are local classes bound to
     * this instance that search the live list on each invoke instead of storing an index.
     */
    public ProposalDetailViewModel(Application application, ProposalRepository repo, PostRepository repo1) {
        super(application);
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(repo1, "repo1");
        this.repository = repo;
        this.commentRepository = repo1;
        this.contentListLiveData = new MutableLiveData();
        // Returns the More index when More is in the list, else the header index. Example:
        // [header, c1] gives 0 and [p1, header, c1, More] gives 3. It returns -1 when neither is
        // present.
        final class HeaderIndexProvider extends Lambda<Integer> implements Function0<Integer> {
            @Override
            public final Integer invoke() {
                int index = ((Number) ProposalDetailViewModel.this.moreIndexProvider.invoke()).intValue();
                return index == -1
                        ? ProposalDetailViewModel.this.getCommentList()
                        .indexOf((HeaderModel) ProposalDetailViewModel.this.headerModel.getValue()) : index;
            }

            public HeaderIndexProvider() {
                super(0);
            }
        }
        this.headerIndexProvider = new HeaderIndexProvider();
        // indexOf compares with equals and returns the first match, or -1 when the More instance
        // is not in the list.
        final class MoreIndexProvider extends Lambda<Integer> implements Function0<Integer> {
            @Override
            public final Integer invoke() {
                return ProposalDetailViewModel.this.getCommentList()
                        .indexOf((MoreModel) ProposalDetailViewModel.this.moreModel.getValue());
            }

            public MoreIndexProvider() {
                super(0);
            }
        }
        this.moreIndexProvider = new MoreIndexProvider();
        this.postsCursor = "";
        this.commentsCursor = "";
        this.contentModel = LazyKt.lazy(ProposalContentFactory.INSTANCE);
        // Maps the loaded post count to an offset: 0 posts give 1, exactly 1 post gives 3 - 1 = 2,
        // and 2 or more give 3.
        final class ItemOffsetProvider extends Lambda<Integer> implements Function0<Integer> {
            @Override
            public final Integer invoke() {
                int offset;
                if (ProposalDetailViewModel.this.getRecords().size() == 0) {
                    offset = ProposalDetailViewModel.this.singleItemOffset;
                } else if (ProposalDetailViewModel.this.getRecords().size() == 1) {
                    ProposalDetailViewModel model = ProposalDetailViewModel.this;
                    offset = model.multiItemOffset - model.singleItemOffset;
                } else {
                    offset = ProposalDetailViewModel.this.multiItemOffset;
                }
                return offset;
            }

            public ItemOffsetProvider() {
                super(0);
            }
        }
        this.itemOffsetProvider = new ItemOffsetProvider();
    }

    // 根据帖子数量返回偏移值
    public final Function0<Integer> itemOffsetProvider
            ;

    public final int singleItemOffset = 1;

    public final int multiItemOffset = 3;

    /**
     * Does no loading itself. It builds a LoadCommentPageCoroutine with this view model, pid,
     * pageIndex and null, and hands it to the base class's launch.
     */
    public final void loadPage(int pageIndex, long pid) {
        launch(new LoadCommentPageCoroutine(this, pid, pageIndex, null));
    }

    public static final void appendComments(ProposalDetailViewModel proposalDetailViewModel, CommentListModel model) {
        if (model != null) {
            CommentListModel.Data data = model.getData();
            if (data != null) {
                Collection it;
                // The cursor is stored before the empty check, so an empty page still replaces it,
                // possibly with null.
                proposalDetailViewModel.commentsCursor = data.getAfter();
                it = data.getList();
                // A null or empty comment list adds a ListContentEmptyModel and returns.
                if (it == null || it.isEmpty()) {
                    proposalDetailViewModel.getCommentList().add(new ListContentEmptyModel(0, "Empty Comment", 0));
                    return;
                }
                for (CommentListModel.Data.CommentItem item : data.getList()) {
                    List items = proposalDetailViewModel.getCommentList();
                    it = item.getComment_image();
                    // Comments with a null or empty image list become NoPicCommentModel, and all
                    // others become PicsCommentModel. They are appended at the end in the order
                    // the page lists them.
                    items.add((it == null || it.isEmpty()) ? new NoPicCommentModel(item) : new PicsCommentModel(item));
                }
            }
        }
    }


    public static final void appendPosts(ProposalDetailViewModel proposalDetailViewModel, ProposalRelatePosts relatePosts){
        if (relatePosts != null) {
            ProposalRelatePosts.Data data = relatePosts.getData();
            if (data != null) {
                proposalDetailViewModel.postsCursor = data.getAfter();
                // The insertion index is read once, before the loop. When records are present it
                // must not be -1, because add(-1, ...) on the ArrayList throws
                // IndexOutOfBoundsException.
                int offset = ((Number) proposalDetailViewModel.headerIndexProvider.invoke()).intValue();
                List<DiscoverListModel.Data.Record> records = data.getRecords();
                if (records != null) {
                    // Added before the loop, so getRecords().size() already counts this page when
                    // the More check below runs.
                    proposalDetailViewModel.getRecords().addAll(records);
                    for (DiscoverListModel.Data.Record record : records) {
                        List items = proposalDetailViewModel.getCommentList();
                        List<DiscoverListModel.Data.Record.ImgInfo> imgInfo = record.getImg_info();
                        Collection videoList = record.getVideo_info();
                        // Chosen in order: unsupported announce type, then non-empty videos, then
                        // PC rich text (empty cover gives NoPics, otherwise OnePic), then image
                        // count (1 gives OnePic, more gives MultiPics, none gives NoPics).
                        items.add(offset,
                                !proposalDetailViewModel.supportedAnnounceTypes.contains(Integer.valueOf(record.getAnnounce_type()))
                                ? new NewUnSupportedModel(record)
                                : (videoList != null && !videoList.isEmpty())
                                ? new NewVideosModel(record)
                                : record.isPCRichText()
                                ? TextUtils.isEmpty(record.getCover()) ? new NewNoPicsModel(record)
                                : new NewOnePicModel(record)
                                : (imgInfo != null && !imgInfo.isEmpty())
                                ? imgInfo.size() == 1 ? new NewOnePicModel(record) : new NewMultiPicsModel(record)
                                : new NewNoPicsModel(record));
                        // Keeps the page's own order: p1 and p2 inserted starting at 3 land at 3
                        // and 4, both ahead of the item that was at 3.
                        offset++;
                    }
                }
                // An existing More stays only while the total exceeds the loaded records and the
                // cursor has text. Example: total 25 with 20 loaded and cursor "x" keeps More,
                // while total 20 with 20 loaded removes it.
                if (-1 != ((Number) proposalDetailViewModel.moreIndexProvider.invoke()).intValue()) {
                    if (data.getTotal() > proposalDetailViewModel.getRecords().size()) {
                        String str = data.getAfter();
                        if (!(str == null || str.length() == 0)) {
                            return;
                        }
                    }
                    proposalDetailViewModel.getCommentList().remove((MoreModel) proposalDetailViewModel.moreModel.getValue());
                } else if (data.getTotal() > proposalDetailViewModel.getRecords().size() && data.getAfter().length() > 0) {
                    proposalDetailViewModel.getCommentList().add((MoreModel) proposalDetailViewModel.moreModel.getValue());
                }
            }
        }
    }
}
