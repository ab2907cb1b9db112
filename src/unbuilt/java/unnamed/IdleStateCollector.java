/*
 * For every value passed to c, sets the view model's processState to ProcessState.Idle and ignores
 * the value itself.
 */
package unnamed;

public final class IdleStateCollector implements Hg.g_2 {
   public final FormViewModel viewModel;

   public IdleStateCollector(FormViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object c(Object value, hg.d_2 continuation) {
      this.viewModel.processState.setValue(ProcessState.Idle);
      return dg.L_2.a;
   }
}
