/*
 * Holds the state of a suspended p_2.a call. Its L$ fields hold saved values, and invokeSuspend
 * records the result and calls p_2.a again with this object so the call can resume.
 */
package coil;

public final class m_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  
  public m_2(p_2 $receiver, kotlin.coroutines.Continuation<? super m_2> completion) {
    super((kotlin.coroutines.Continuation) completion);
    this.this$0 = $receiver;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return p_2.a(this.this$0, null, 0, this);
  }
  
  Object L$0;
  Object L$1;
  Object L$2;
  Object L$3;
  Object L$4;
  int label;
  Object result;
  final p_2 this$0;

}
