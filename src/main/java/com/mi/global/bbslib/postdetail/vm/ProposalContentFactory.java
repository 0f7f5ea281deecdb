/*
 * Stateless shared function whose invoke builds a ProposalContentModel around a new
 * default-constructed ProposalInfoModel.Data. Each call returns a distinct model with its own
 * Data.
 */
package com.mi.global.bbslib.postdetail.vm;

import com.mi.global.bbslib.commonbiz.model.ProposalContentModel;
import com.mi.global.bbslib.commonbiz.model.ProposalInfoModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProposalContentFactory extends Lambda<ProposalContentModel> implements Function0<ProposalContentModel> {
    public static final ProposalContentFactory INSTANCE = new ProposalContentFactory();

    public ProposalContentFactory() {
        super(0);
    }

    @Override
    public final ProposalContentModel invoke() {
        ProposalInfoModel.Data data = new ProposalInfoModel.Data();
        return new ProposalContentModel(data);
    }
}
