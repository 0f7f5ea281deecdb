/*
 * Declares the Retrofit endpoints for proposals: paged lists, overall and by board, a proposal's
 * info and related posts, a view-count call, and create and update calls that post caller-built
 * bodies.
 */
package api;

import com.mi.global.bbslib.commonbiz.model.ProposalCreateResult;
import com.mi.global.bbslib.commonbiz.model.ProposalInfoModel;
import com.mi.global.bbslib.commonbiz.model.ProposalListModel;
import com.mi.global.bbslib.commonbiz.model.ProposalPureResult;
import com.mi.global.bbslib.commonbiz.model.ProposalRelatePosts;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ProposalApi {
    /**
     * Cursor paging: a null after is left out of the URL, while limit and board_id, being
     * primitives, are always sent.
     */
    @GET("proposal/list-by-board")
    Call<ProposalListModel> getProposalsByBoard(
            @Query("limit") int limit,
            @Query("after") String after,
            @Query("board_id") int boardId
    );
    /**
     * The proposal id is a String here and in the other proposal lookups, and a null id is dropped
     * from the query.
     */
    @GET("proposal/relate-post")
    Call<ProposalRelatePosts> getRelatedPosts(
            @Query("limit") int limit,
            @Query("after") String after,
            @Query("proposal_id") String proposalId
    );
    @GET("proposal/add-view")
    Call<ProposalPureResult> addProposalView(
            @Query("proposal_id") String proposalId
    );

    /**
     * The fixed Content-Type replaces the RequestBody's own media type, so both create and update
     * go out labeled application/json.
     */
    @Headers("Content-Type: application/json")
    @POST("proposal/create")
    Call<ProposalCreateResult> createProposal(@Body RequestBody body);

    @Headers("Content-Type: application/json")
    @POST("proposal/update")
    Call<ProposalPureResult> updateProposal(@Body RequestBody body);

    @GET("proposal/info")
    Call<ProposalInfoModel> getProposalInfo(@Query("proposal_id") String proposalId);

    /**
     * Pages by page number instead of the after cursor that the board list uses.
     */
    @GET("proposal/list")
    Call<ProposalListModel> getProposalList(
            @Query("limit") int limit,
            @Query("page") int page
    );
}
