/*
 * Keeps state for editing interests: LiveData for hobby and interest results and for save and
 * remove outcomes, two maps of nodes and a loaded flag. buildTree walks a nested interest list
 * depth first and turns each item into a list-adapter node. Items with a series name become
 * expandable nodes, others plain item nodes, each tagged with the node-type constant 100 or 200.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base2.entity.node.BaseNode;
import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.HobbyListModel;
import com.mi.global.bbslib.commonbiz.model.InterestedExpandItemNode;
import com.mi.global.bbslib.commonbiz.model.InterestedItemNode;
import com.mi.global.bbslib.commonbiz.model.InterestedListModel;
import com.mi.global.bbslib.commonbiz.model.InterestedResultModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo;

import base.BaseViewModel;

public final class PersonInfoViewModel extends BaseViewModel {

    public final UserRepo repo;

    public final MutableLiveData<HobbyListModel> hobbyList = new MutableLiveData<>();
    public final MutableLiveData<InterestedResultModel> interestedList = new MutableLiveData<>();
    public final MutableLiveData<BasicModel> saveResult = new MutableLiveData<>();
    public final MutableLiveData<BasicModel> removeResult = new MutableLiveData<>();
    public LinkedHashMap itemsByParent;
    public LinkedHashMap itemsById;
    public boolean loaded;
    /**
     * Type tags given to the created nodes: expandable series nodes get 100, plain items 200.
     */
    public final int expandNodeType = 100;
    public final int itemNodeType = 200;

    public PersonInfoViewModel(Application application, UserRepo bbsRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(bbsRepository, "repo");
        repo = bbsRepository;
        // created but never kept
        new MutableLiveData<>();
    }

    // Flattens the interest tree into arrayList and groups the nodes by parent id in hashMap.
    public final void buildTree(ArrayList arrayList, List list, HashMap hashMap) {
        BaseNode baseNode;
        // A null or empty list ends the recursion, so items without children add nothing.
        if (list == null || list.isEmpty()) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            InterestedListModel.InterestedItem interestedItem = (InterestedListModel.InterestedItem) next;
            // Reuses the group already collected for this parent id or starts a new one; the put
            // below stores it either way, which covers the new-list case.
            List group = (List) hashMap.get(interestedItem.getP_id());
            if (group == null) {
                group = new ArrayList();
            }
            // A null or empty series name makes a plain node titled with the item title, or with
            // an empty title if that is null; any other series name makes an expandable node
            // labelled with it.
            if (interestedItem.getSeries_name() == null || interestedItem.getSeries_name().length() == 0) {
                String title = interestedItem.getTitle();
                if (title == null) {
                    title = "";
                }
                baseNode = new InterestedItemNode(interestedItem.getId(), interestedItem.getP_id(), title, Boolean.FALSE, null, itemNodeType, null);
            } else {
                baseNode = new InterestedExpandItemNode(interestedItem.getId(), interestedItem.getP_id(), interestedItem.getSeries_name(), Boolean.FALSE, null, expandNodeType, null);
            }
            group.add(baseNode);
            hashMap.put(interestedItem.getP_id(), group);
            // Each node is added before its children, so arrayList comes out in pre-order: a
            // parent with two children yields parent, child 1, child 2.
            arrayList.add(baseNode);
            // Recursion depth follows the nesting depth of child_list.
            buildTree(arrayList, interestedItem.getChild_list(), hashMap);
        }
    }
}
