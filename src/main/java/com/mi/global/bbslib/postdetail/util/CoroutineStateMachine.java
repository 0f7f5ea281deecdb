/*
 * Resumes ShareUtils.saveImageToUri after a suspension, storing the delivered result before
 * re-entering it.
 */
package com.mi.global.bbslib.postdetail.util;

// Continuation holding the suspend state of ShareUtils.saveImageToUri.
public final class CoroutineStateMachine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    int label;
    Object result;

    final ShareUtils shareUtils;

    public CoroutineStateMachine(ShareUtils shareUtils, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.shareUtils = shareUtils;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits, then re-enters saveImageToUri
        // with null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return this.shareUtils.saveImageToUri(null, null, this);
    }
}
