/*
 * Shows the profile fields of a user page, the account id and the signature, which are filled in
 * later through updateUserInfo. When the page is the viewer's own, tapping the id shows a toast;
 * otherwise the id text loses its drawables. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.mi.global.bbslib.me.ui

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.me.R
import app.ui.binding.ListItemBinding
import com.mi.global.bbslib.commonui.R as CommonR

class ProfileFragment : CommonBaseFragment() {

    private var binding: ListItemBinding? = null

    var userId = ""

    /** The system clipboard (the user id copy), looked up on first use. */
    val clipboardManager = lazy { requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }

    private val signatureView by lazy {
        OneLineEditText(requireContext())
    }

    /**
     * Does nothing when the fragment is not added. Any exception, such as from a null binding
     * after the view is gone, is caught and printed, so callers never see it; userId is stored
     * only after both texts are set.
     */
    fun updateUserInfo(userId:String, signature:String){
        try{
            if (!isAdded) {
                return
            }
            binding!!.apply {
                (secondView as CommonTextView).text = userId
                (thirdView as CommonTextView).text = signature
                this@ProfileFragment.userId = userId
            }
        }catch (error : Exception){
            error.printStackTrace()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated against the container without attaching, so the root's layout params are
        // applied.
        binding = ListItemBinding.bind(inflater.inflate(R.layout.me_fragment_user_profile, container, false))
        binding!!.apply {
            return rootView
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            val miAccountValueText = secondView as CommonTextView
            // With no arguments at all the result is null, which is not false, so the self branch
            // runs; arguments present without "isSelf" read as false and remove the drawables.
            if(arguments?.getBoolean("isSelf") != false) {
                miAccountValueText.setOnClickListener {
                    Toast.makeText(requireContext(), getString(CommonR.string.str_me_unable_modify_alert), Toast.LENGTH_SHORT).show()
                }
            }else{
                // Clears all four compound drawables of the id text.
                miAccountValueText.setCompoundDrawables(null, null, null, null)
            }

        }
    }

}
