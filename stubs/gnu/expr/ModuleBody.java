// Stand-in for Kawa 1.x gnu.expr.ModuleBody.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
  static final int NO_MATCH = -1;

  /**
   * Every match method here returns NO_MATCH and fills no context, unlike Kawa's, which checks the
   * argument count and records the call.
   */
  public int match0(ModuleMethod method, CallContext context) {
    return NO_MATCH;
  }

  public int match1(ModuleMethod method, Object arg, CallContext context) {
    return NO_MATCH;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
    return NO_MATCH;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
    return NO_MATCH;
  }

  public Object apply0(ModuleMethod method) throws Throwable {
    throw unknown(method);
  }

  public Object apply1(ModuleMethod method, Object arg) throws Throwable {
    throw unknown(method);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    throw unknown(method);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw unknown(method);
  }

  private static IllegalArgumentException unknown(ModuleMethod method) {
    return new IllegalArgumentException("No procedure with selector " + method.selector);
  }
}
