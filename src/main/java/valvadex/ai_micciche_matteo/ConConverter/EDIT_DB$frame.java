/*
 * Routes numbered Kawa procedure calls to the EDIT_DB form held in $main: its event handlers, its
 * static lambdaN bodies and its form-environment helpers. Each ModuleMethod carries a selector.
 * The matchN method for the call's arity checks argument types, records the method in the
 * CallContext with pc set to the argument count and returns 0; a negative code instead refuses the
 * call. The applyN method of the same arity then switches on the same selector and invokes the
 * matching EDIT_DB member. Selectors not listed in a switch fall through to the ModuleBody
 * defaults.
 */
package valvadex.ai_micciche_matteo.ConConverter;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * The only state is $main. Selectors that call instance members such as handlers, $define or the
 * environment helpers go through it, while the lambdaN selectors call static EDIT_DB methods and
 * never read it.
 */
public class EDIT_DB$frame extends ModuleBody {
  /**
   * Must point at the live form before any instance selector is applied; if it is still null,
   * those apply calls throw a NullPointerException.
   */
  EDIT_DB $main;

  /**
   * Zero-argument calls need no type checks, so every selector from 15 through 60 is accepted by
   * recording the method with pc 0, which routes the call to apply0. Any other selector is left to
   * ModuleBody.
   */
  public int match0(ModuleMethod method, CallContext context) {
    switch (method.selector) {
      default:
        return super.match0(method, context);
      case 50:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 51:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 52:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 53:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 54:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 55:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 56:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 42:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 43:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 44:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 45:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 46:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 47:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 48:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 49:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 57:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 58:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 59:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 60:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 32:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 33:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 34:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 35:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 36:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 37:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 38:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 39:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 40:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 41:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 22:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 23:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 24:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 25:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 26:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 27:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 28:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 29:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 30:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 31:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 15:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 16:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 17:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 18:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 19:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 20:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 21:
        context.proc = method;
        context.pc = 0;
        return 0;
    } 
  }
  
  /**
   * One-argument selectors are 1, 3, 5, 10, 11, 12 and 61 to 64. Only 3, 5 and 12 check the
   * argument type, and those checks match the casts or expectations in apply1, so a value of the
   * wrong type is refused here with the first-argument code instead of failing later.
   */
  public int match1(ModuleMethod method, Object arg, CallContext context) {
    switch (method.selector) {
      default:
        return super.match1(method, arg, context);
      case 64:
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 63:
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 62:
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 61:
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 12:
        // Selector 12 accepts only a Throwable. Any other value gets the nonzero code, so
        // apply1 is never reached for it.
        if (!(arg instanceof Throwable))
          return -786431; 
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 11:
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 10:
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 5:
        // Selector 5 is cast to Symbol in apply1 for is-bound-in-form-environment, so a non-Symbol
        // is refused at this point.
        if (!(arg instanceof Symbol))
          return -786431; 
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 3:
        // Selector 3 also has a two-argument form in match2; this one-argument form reaches the
        // tail of apply1.
        if (!(arg instanceof Symbol))
          return -786431; 
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 1:
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
    } 
  }
  
  /**
   * Two-argument selectors are 2, 3, 6, 7, 9 and 14. Selectors 2, 3 and 6 require a Symbol first
   * argument, because apply2 casts it for the form and global-variable environment helpers. The
   * second argument is never checked.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
    switch (method.selector) {
      default:
        return super.match2(method, arg1, arg2, context);
      case 14:
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      case 9:
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      case 7:
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      case 6:
        if (!(arg1 instanceof Symbol))
          return -786431; 
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      case 3:
        if (!(arg1 instanceof Symbol))
          return -786431; 
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      case 2:
        // Selector 2 leaves the switch and takes the shared Symbol-checked tail below. That tail
        // is the add-to-form-environment path in apply2.
        break;
    } 
    // Only selector 2 reaches this point; every other case has already returned.
    if (!(arg1 instanceof Symbol))
      return -786431; 
    context.value1 = arg1;
    context.value2 = arg2;
    context.proc = method;
    context.pc = 2;
    return 0;
  }
  
  /**
   * Four-argument selectors are 8 and 13. Selector 8 is accepted unchecked. Selector 13, which
   * leaves the switch, is checked argument by argument below.
   */
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
    switch (method.selector) {
      default:
        return super.match4(method, arg1, arg2, arg3, arg4, context);
      case 8:
        context.value1 = arg1;
        context.value2 = arg2;
        context.value3 = arg3;
        context.value4 = arg4;
        context.proc = method;
        context.pc = 4;
        return 0;
      case 13:
        break;
    } 
    // The checks run in argument order, and each position has its own code. A non-Component first
    // argument returns -786431, while a bad fourth argument, which is not an Object[], returns
    // -786428. The first failing position therefore decides the code.
    if (!(arg1 instanceof Component))
      return -786431; 
    context.value1 = arg1;
    if (!(arg2 instanceof String))
      return -786430; 
    context.value2 = arg2;
    if (!(arg3 instanceof String))
      return -786429; 
    context.value3 = arg3;
    if (!(arg4 instanceof Object[]))
      return -786428; 
    context.value4 = arg4;
    context.proc = method;
    context.pc = 4;
    return 0;
  }
  
  /**
   * Most selectors return the result of a handler on $main or a static EDIT_DB.lambdaN. For
   * example, selector 45 calls Store_edits$Click and selector 56 calls delete$Click.
   */
  public Object apply0(ModuleMethod method) throws Throwable {
    switch (method.selector) {
      default:
        return super.apply0(method);
      case 50:
        return this.$main.ListPicker1$AfterPicking();
      case 51:
        return this.$main.ListPicker1$BeforePicking();
      case 52:
        return EDIT_DB.lambda33();
      case 53:
        return EDIT_DB.lambda34();
      case 54:
        return EDIT_DB.lambda35();
      case 55:
        return EDIT_DB.lambda36();
      case 56:
        return this.$main.delete$Click();
      case 57:
        return EDIT_DB.lambda37();
      case 58:
        return EDIT_DB.lambda38();
      case 59:
        return EDIT_DB.lambda39();
      case 60:
        return EDIT_DB.lambda40();
      case 43:
        return EDIT_DB.lambda27();
      case 44:
        return EDIT_DB.lambda28();
      case 45:
        return this.$main.Store_edits$Click();
      case 46:
        return EDIT_DB.lambda29();
      case 47:
        return EDIT_DB.lambda30();
      case 48:
        return EDIT_DB.lambda31();
      case 49:
        return EDIT_DB.lambda32();
      case 42:
        return EDIT_DB.lambda26();
      case 31:
        return EDIT_DB.lambda15();
      case 32:
        return EDIT_DB.lambda16();
      case 33:
        return EDIT_DB.lambda17();
      case 34:
        return EDIT_DB.lambda18();
      case 35:
        return EDIT_DB.lambda19();
      case 36:
        return EDIT_DB.lambda20();
      case 37:
        return EDIT_DB.lambda21();
      case 38:
        return EDIT_DB.lambda22();
      case 39:
        return EDIT_DB.lambda23();
      case 40:
        return EDIT_DB.lambda24();
      case 41:
        return EDIT_DB.lambda25();
      case 29:
        return EDIT_DB.lambda13();
      case 28:
        return this.$main.Select$AfterPicking();
      case 27:
        return this.$main.Select$BeforePicking();
      case 26:
        return EDIT_DB.lambda12();
      case 16:
        // $define produces no value, so Values.empty is returned as the call's result.
        this.$main.$define();
        return Values.empty;
      case 19:
        return EDIT_DB.lambda5();
      case 21:
        return EDIT_DB.lambda7();
      case 23:
        return EDIT_DB.lambda9();
      case 17:
        return EDIT_DB.lambda3();
      case 18:
        return EDIT_DB.lambda4();
      case 22:
        return EDIT_DB.lambda8();
      case 25:
        return EDIT_DB.lambda11();
      case 30:
        return EDIT_DB.lambda14();
      case 24:
        return EDIT_DB.lambda10();
      case 20:
        return EDIT_DB.lambda6();
      case 15:
        break;
    } 
    // Reached only by selector 15, which breaks out of the switch.
    return EDIT_DB.lambda2();
  }
  
  /**
   * Selectors 2, 3 and 6 cast their first argument to Symbol. A failed cast becomes a WrongType
   * that names the procedure and argument index 1, and match2 normally stops such values before
   * this point. Selector 3 here is the lookup that also passes arg2, unlike the one-argument
   * lookup in apply1.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    switch (method.selector) {
      default:
        return super.apply2(method, arg1, arg2);
      case 14:
        return this.$main.lookupHandler(arg1, arg2);
      case 9:
        // addToGlobalVars and addToEvents return nothing, so the call yields Values.empty. The
        // same holds for addToGlobalVarEnvironment below.
        this.$main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 7:
        this.$main.addToEvents(arg1, arg2);
        return Values.empty;
      case 6:
        try {
          this.$main.addToGlobalVarEnvironment((Symbol)arg1, arg2);
          return Values.empty;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "add-to-global-var-environment", 1, arg1);
        } 
      case 3:
        try {
          return this.$main.lookupInFormEnvironment((Symbol)arg1, arg2);
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "lookup-in-form-environment", 1, arg1);
        } 
      case 2:
        break;
    } 
    // Tail for selector 2 only: it stores arg2 under the Symbol arg1 in the form environment.
    try {
      this.$main.addToFormEnvironment((Symbol)arg1, arg2);
      return Values.empty;
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "add-to-form-environment", 1, arg1);
    } 
  }
  
  /**
   * For selector 13, each cast has its own try, so the WrongType thrown reports the exact
   * position, 1 to 4, of the argument that failed. Selector 8 passes its four arguments to
   * addToComponents uncast.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    switch (method.selector) {
      default:
        return super.apply4(method, arg1, arg2, arg3, arg4);
      case 13:
        try {
          Component component = (Component)arg1;
          try {
            String componentName = (String)arg2;
            try {
              String eventName = (String)arg3;
              try {
                Object[] args = (Object[])arg4;
                // dispatchEvent returns a primitive boolean, which is turned into Boolean.TRUE or
                // Boolean.FALSE because apply must return an Object.
                return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
              } catch (ClassCastException classCastException) {
                throw new WrongType(classCastException, "dispatchEvent", 4, arg4);
              } 
            } catch (ClassCastException classCastException) {
              throw new WrongType(classCastException, "dispatchEvent", 3, arg3);
            } 
          } catch (ClassCastException classCastException) {
            throw new WrongType(classCastException, "dispatchEvent", 2, arg2);
          } 
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchEvent", 1, arg1);
        } 
      case 8:
        break;
    } 
    // Reached only by selector 8; addToComponents returns nothing, so Values.empty is the result.
    this.$main.addToComponents(arg1, arg2, arg3, arg4);
    return Values.empty;
  }
  
  /**
   * Selectors 61, 63 and 64 call Notifier and File1 event handlers on $main with the event's
   * single value, and 62 calls the static lambda41. Selectors 1, 10, 11 and 12 call form services
   * that return nothing, so each yields Values.empty.
   */
  public Object apply1(ModuleMethod method, Object arg) throws Throwable {
    switch (method.selector) {
      default:
        return super.apply1(method, arg);
      case 64:
        return this.$main.Notifier2$AfterChoosing(arg);
      case 63:
        return this.$main.File1$GotText(arg);
      case 62:
        return EDIT_DB.lambda41(arg);
      case 61:
        return this.$main.Notifier1$AfterChoosing(arg);
      case 5:
        try {
          // isBoundInFormEnvironment returns a primitive boolean, which is boxed into Boolean.TRUE
          // or Boolean.FALSE for the Object result.
          return this.$main.isBoundInFormEnvironment((Symbol)arg) ? Boolean.TRUE : Boolean.FALSE;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "is-bound-in-form-environment", 1, arg);
        } 
      case 12:
        this.$main.processException(arg);
        return Values.empty;
      case 11:
        this.$main.sendError(arg);
        return Values.empty;
      case 10:
        this.$main.addToFormDoAfterCreation(arg);
        return Values.empty;
      case 1:
        this.$main.androidLogForm(arg);
        return Values.empty;
      case 3:
        break;
    } 
    // Reached only by selector 3: the one-argument lookup of a Symbol in the form environment. A
    // non-Symbol becomes a WrongType for argument 1.
    try {
      return this.$main.lookupInFormEnvironment((Symbol)arg);
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "lookup-in-form-environment", 1, arg);
    } 
  }
}
