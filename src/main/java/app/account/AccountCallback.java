package app.account;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Bundle;

import com.google.android.gms.internal.mlkit_code_scanner.z7_2;

import kotlinx.coroutines.g_2;

import tuple.Result;

/** Resumes the waiting continuation with the account manager's result bundle or its failure. */
public final class AccountCallback implements AccountManagerCallback {
    public final g_2 continuation;

    public AccountCallback(g_2 fetchUserInfoLambda) {
        this.continuation = fetchUserInfoLambda;
    }

    /**
     * Called by AccountManager once the request finishes. Every outcome resumes the continuation,
     * so the waiting coroutine is never left suspended.
     */
    @Override
    public final void run(AccountManagerFuture accountManagerFuture) {
        g_2 fetchUserInfoLambda = this.continuation;
        try {
            // getResult() blocks until the result is ready and throws if the request failed or was
            // cancelled; control then goes to the catch block. On success, constructor_impl keeps
            // the bundle itself as the result value.
            Object result = Result.constructor_impl(accountManagerFuture.getResult());
            // A success result has no exception, so only one of the two branches below resumes the
            // continuation.
            if (Result.isSuccess_impl(result)) {
                fetchUserInfoLambda.resumeWith(Result.constructor_impl((Bundle) result));
            }
            // Always null after a successful getResult(), so this branch does not run a second
            // resume.
            Throwable exceptionOrNull_impl = Result.exceptionOrNull_impl(result);
            if (exceptionOrNull_impl != null) {
                fetchUserInfoLambda.resumeWith(Result.constructor_impl(z7_2.a(exceptionOrNull_impl)));
            }
        } catch (Exception e) {
            // Wraps the caught exception so the continuation receives it as a failure result
            // rather than the exception escaping the callback thread.
            Object failure = Result.constructor_impl(z7_2.a(e));
            if (Result.isSuccess_impl(failure)) {
                fetchUserInfoLambda.resumeWith(Result.constructor_impl((Bundle) failure));
            }
            Throwable exceptionOrNull_impl2 = Result.exceptionOrNull_impl(failure);
            if (exceptionOrNull_impl2 != null) {
                fetchUserInfoLambda.resumeWith(Result.constructor_impl(z7_2.a(exceptionOrNull_impl2)));
            }
        }
    }
}
