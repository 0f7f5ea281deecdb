/*
 * A text watcher shared by two owners, selected by kind. With kind 0 the owner is a PinPopMenu,
 * and each edit filters its topic adapter. A blank query restores every entry of selectedTopics,
 * otherwise only topics whose name contains the query, ignoring case, are kept, and then the
 * adapter redraws. Any other kind treats the owner as a LinkLayoutBinding. As text changes it
 * shows a hint when this field is empty, and enables the add button only when the rule noted below
 * holds. beforeTextChanged does nothing.
 */
package com.mi.global.bbslib.postdetail.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import dialogbinding.LinkLayoutBinding;

import com.mi.global.bbslib.commonbiz.model.Topic;
import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.postdetail.adapter.TopicSelectAdapter2;
import com.mi.global.bbslib.postdetail.util.VideoUrlUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class TopicFilterWatcher implements TextWatcher {
    public final int kind;
    /**
     * Its runtime type must match kind, a PinPopMenu for 0 and a LinkLayoutBinding otherwise, or
     * the casts throw.
     */
    public final Object owner;

    public TopicFilterWatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                String query = String.valueOf(editable);
                TopicSelectAdapter2 adapter = ((PinPopMenu) this.owner).getAdapter();
                // A blank query shows every topic; otherwise only names containing it
                List list = adapter.selectedTopics;
                if (!StringsKt.isBlank(query)) {
                    list = new ArrayList<>();
                    for (Object next : adapter.selectedTopics) {
                        // Example: the query "pho" keeps topics named "Phone tips" and "Photos"
                        // but drops "Camera".
                        if (StringsKt.contains(((Topic) next).getTopic_name(), query, true)) {
                            list.add(next);
                        }
                    }
                }
                // The displayed list is rebuilt from selectedTopics on every edit, so widening the
                // query brings back topics that an earlier query filtered out.
                adapter.getTopics().clear();
                adapter.getTopics().addAll(list);
                adapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                break;
            default:
                LinkLayoutBinding linkBinding = (LinkLayoutBinding) this.owner;
                View view = linkBinding.invalidTextHintText;
                // The hint follows only this field's emptiness and is independent of the URL check
                // below.
                if (charSequence == null || charSequence.length() == 0) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                boolean hasText = false;
                if (charSequence != null && charSequence.length() > 0) {
                    hasText = true;
                }
                // The add button is enabled only when this text is non-empty and the link URL
                // text passes isAllowedUrl.
                if (hasText & VideoUrlUtils.isAllowedUrl(linkBinding.addLinkVideoEditText.getText().toString())) {
                    linkBinding.addBtn.setEnabled(true);
                    return;
                } else {
                    linkBinding.addBtn.setEnabled(false);
                    return;
                }
        }
    }
}
