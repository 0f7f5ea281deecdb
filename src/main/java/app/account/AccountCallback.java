/*
 * Adapts an AccountManager callback to a suspended coroutine: when the account manager finishes,
 * run reads the future's result and resumes the stored continuation with it. A failure, whether it
 * comes back as a Kotlin Result.Failure or is thrown by getResult, is rewrapped with
 * createFailure, so the coroutine resumes by throwing that exception.
 */
package app.account;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Bundle;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;

/** Resumes the waiting continuation with the account manager's result bundle or its failure. */
public final class AccountCallback implements AccountManagerCallback {
    public final CancellableContinuation<? super Bundle> continuation;

    public AccountCallback(CancellableContinuation<? super Bundle> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void run(AccountManagerFuture accountManagerFuture) {
        try {
            // getResult can throw on cancellation, authenticator or I/O errors, which sends
            // control to the catch block below.
            Object result = accountManagerFuture.getResult();
            if (!(result instanceof Result.Failure)) {
                continuation.resumeWith((Bundle) result);
            }
            Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (exception != null) {
                continuation.resumeWith(ResultKt.createFailure(exception));
            }
        } catch (Exception e) {
            Object failure = ResultKt.createFailure(e);
            // createFailure yields a Result.Failure, so in this block only the exception branch
            // resumes the continuation.
            if (!(failure instanceof Result.Failure)) {
                continuation.resumeWith((Bundle) failure);
            }
            Throwable exception = failure instanceof Result.Failure ? ((Result.Failure) failure).exception : null;
            if (exception != null) {
                continuation.resumeWith(ResultKt.createFailure(exception));
            }
        }
    }
}
