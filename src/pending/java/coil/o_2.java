package coil;

import coroutines.ContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.s_2;

/**
 * A [CoroutineExceptionHandler] bound to an image loader; uncaught exceptions are ignored.
 */
public final class o_2 extends ContextElement implements CoroutineExceptionHandler {

  /**
   * Loader this handler belongs to.
   */
  public final p_2 a;

  /**
   * Exceptions are dropped here on purpose so that failed loads do not crash the coroutine scope.
   */
  @Override
  public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
  }

  public o_2(p_2 imageLoader) {
    super(s_2.a);
    this.a = imageLoader;
  }

}
