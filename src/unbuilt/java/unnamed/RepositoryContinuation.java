/*
 * Continuation state for PaymentViewModel.proceedPayment. m stores the resumed result, sets the
 * sign bit of label with Integer.MIN_VALUE, and calls proceedPayment again with this object.
 */
package unnamed;

public final class RepositoryContinuation extends jg.d_2 {
  public PaymentViewModel L$0;
  public String token;
  public Object result;
  public int label;
  public final PaymentViewModel repository;

  public RepositoryContinuation(PaymentViewModel paymentViewModel, hg.d_2 continuation) {
    super(continuation);
    this.repository = paymentViewModel;
  }

  @Override
  public final Object m(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return PaymentViewModel.proceedPayment(this.repository, this);
  }
}
