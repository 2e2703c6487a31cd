/*
 * Lets the user pick a stored conversion, change its name and factor or delete it, then writes the
 * whole list back to a comma-separated file, as an App Inventor screen. $define points the EDIT_DB
 * static at this instance and queues components, globals, event handlers and start-up thunks as
 * ModuleMethod procedures on the frame. It then builds the components by reflection, registers the
 * events, evaluates every global, runs the component init thunks and finally the after-creation
 * thunks. On opening, File1 reads the file and File1$GotText rebuilds g$records, a list of [name,
 * factor] pairs; both pickers list these by name, and save rewrites them in full. Edits and
 * deletions first store a 1-based pick index in a global, then wait for a Yes in the matching
 * Notifier's choose dialog, and events reach their handlers through dispatchEvent.
 */
package valvadex.ai_micciche_matteo.ConConverter;

import android.util.Log;
import android.widget.Toast;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.File;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ListPicker;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.TextBox;
import gnu.expr.ModuleMethod;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/** The EDIT_DB screen: edits and deletes the conversions kept in the database file. */
public class EDIT_DB extends Form {
  private static final String LOG_TAG = "EDIT_DB";

  /**
   * Static handle to the live screen. procedure() and the static lambdas reach the components,
   * globals and frame through it.
   */
  public static EDIT_DB EDIT_DB;

  public ListPicker Select, ListPicker1;
  public TextBox Name, Factor;
  public Button Store_edits, delete;
  public Notifier Notifier1, Notifier2;
  public File File1;

  /**
   * Receives every ModuleMethod built by procedure(). It chooses the body to run from the selector
   * number, and $main points it back at this screen.
   */
  private final EDIT_DB$frame frame = new EDIT_DB$frame();
  /**
   * Maps component names to instances and Component$Event names to handler procedures;
   * dispatchEvent reads both.
   */
  private final Map<Symbol, Object> formEnvironment = new HashMap<>();
  /**
   * Current values of the g$ and p$ globals, read by global() and replaced by setGlobal().
   */
  private final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * Registration queues filled by $define and consumed in list order by its try block.
   */
  private final List<Object[]> components = new ArrayList<>();
  private final List<Object[]> events = new ArrayList<>();
  private final List<Object[]> globalVars = new ArrayList<>();
  private final List<Object> formDoAfterCreation = new ArrayList<>();

  public EDIT_DB() {
    frame.$main = this;
  }

  public void $define() {
    // Must come first: procedure() reads EDIT_DB.frame, so building a procedure with no screen set
    // yet would throw NullPointerException.
    EDIT_DB = this;
    addToFormDoAfterCreation(procedure(15));
    addComponent("ListPicker", "Select", procedure(17));
    addComponent("TextBox", "Name", procedure(18));
    addComponent("TextBox", "Factor", procedure(19));
    addComponent("Button", "Store_edits", procedure(20));
    addComponent("ListPicker", "ListPicker1", procedure(21));
    addComponent("Button", "delete", procedure(22));
    // A null init thunk means the component keeps its defaults; the init loop skips it.
    addComponent("Notifier", "Notifier1", null);
    addComponent("Notifier", "Notifier2", null);
    addComponent("File", "File1", null);
    // Each global is stored as a thunk and evaluated only after every component exists.
    addGlobal("g$db_file", 23);
    addGlobal("g$records", 24);
    addGlobal("g$edit_index", 25);
    addGlobal("g$delete_index", 26);
    addEvent("Select", "BeforePicking", 27);
    addEvent("Select", "AfterPicking", 28);
    addGlobal("g$separator", 29);
    addGlobal("g$yes", 30);
    addGlobal("g$no", 31);
    addToFormDoAfterCreation(procedure(32));
    addToFormDoAfterCreation(procedure(33));
    addToFormDoAfterCreation(procedure(34));
    // p$ globals must evaluate to a Procedure, because call() applies the stored value, not the
    // thunk.
    addGlobal("p$names", 35);
    addGlobal("p$save", 37);
    addGlobal("p$clear", 39);
    addEvent("Store_edits", "Click", 45);
    addGlobal("g$select_to_edit", 47);
    addGlobal("g$bad_name", 48);
    addGlobal("g$bad_factor", 49);
    addEvent("ListPicker1", "AfterPicking", 50);
    addEvent("ListPicker1", "BeforePicking", 51);
    addGlobal("g$name_taken", 52);
    addGlobal("g$confirm_title", 53);
    addGlobal("g$store_question", 54);
    addGlobal("g$stored", 55);
    addEvent("delete", "Click", 56);
    addGlobal("g$select_to_delete", 58);
    addGlobal("g$delete_question", 59);
    addGlobal("g$deleted", 60);
    addEvent("Notifier1", "AfterChoosing", 61);
    addEvent("File1", "GotText", 63);
    addEvent("Notifier2", "AfterChoosing", 64);
    try {
      for (Object[] component : components) {
        // The registered type name is appended to the runtime package, so it must name a class
        // there that has a (Form) constructor.
        Object instance = Class.forName("com.google.appinventor.components.runtime." + component[1])
            .getConstructor(Form.class).newInstance(this);
        // Needs a public field of this class named exactly like the component, which is why the
        // component fields are public.
        EDIT_DB.class.getField(component[2].toString()).set(this, instance);
        // dispatchEvent later looks the component up here by name to check an event's source.
        addToFormEnvironment((Symbol) component[2], instance);
      }
      // Only the component and event names are registered here; the handler was already bound
      // under Component$Event by addEvent.
      for (Object[] event : events)
        EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      // Globals are evaluated in registration order, so a global thunk can read only globals
      // registered before it. The component and after-creation thunks run later and can read any
      // global.
      for (Object[] global : globalVars)
        addToGlobalVarEnvironment((Symbol) global[0], ((Procedure) global[1]).apply0());
      for (Object[] component : components) {
        if (component[3] != null)
          ((Procedure) component[3]).apply0();
      }
      for (Object thunk : formDoAfterCreation)
        ((Procedure) thunk).apply0();
    } catch (Throwable error) {
      processException(error);
    }
  }

  /**
   * Builds a fresh procedure on each call; which body runs depends only on the selector the frame
   * receives.
   */
  private static ModuleMethod procedure(int selector) {
    return new ModuleMethod(EDIT_DB.frame, selector, null, 0);
  }

  private void addComponent(String type, String name, Object initThunk) {
    addToComponents(Symbol.valueOf("EDIT_DB"), Symbol.valueOf(type), Symbol.valueOf(name), initThunk);
  }

  private void addGlobal(String name, int selector) {
    addToGlobalVars(Symbol.valueOf(name), procedure(selector));
  }

  private void addEvent(String componentName, String eventName, int selector) {
    // Keyed by Component$Event, the same symbol lookupHandler builds, so both names must match the
    // dispatched ones exactly.
    addToFormEnvironment(Symbol.valueOf(componentName + "$" + eventName), procedure(selector));
    addToEvents(Symbol.valueOf(componentName), Symbol.valueOf(eventName));
  }

  public void androidLogForm(Object message) {
    Log.i(LOG_TAG, String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object) {
    formEnvironment.put(name, object);
  }

  /**
   * Symbol.valueOf interns names, so equal names give the same key.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    // An unbound name gives Boolean.FALSE, not null.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    globalVarEnvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName) {
    events.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object container, Object type, Object name, Object initThunk) {
    components.add(new Object[] {container, type, name, initThunk});
  }

  public void addToGlobalVars(Object name, Object thunk) {
    globalVars.add(new Object[] {name, thunk});
  }

  public void addToFormDoAfterCreation(Object thunk) {
    formDoAfterCreation.add(thunk);
  }

  public void sendError(Object error) {
    Log.e(LOG_TAG, String.valueOf(error));
  }

  /**
   * Expects a Throwable; a null message shows as "Error: null".
   */
  public void processException(Object exception) {
    String message = ((Throwable) exception).getMessage();
    sendError(message);
    Toast.makeText(this, "Error: " + message, Toast.LENGTH_SHORT).show();
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    // Identity check: only the exact instance bound under componentName counts. An event from
    // another component, or a registration from another form, returns false, meaning this form did
    // not handle it.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component)
      return false;
    // Handler errors are shown rather than rethrown, and the event still counts as handled.
    try {
      ((Procedure) lookupHandler(componentName, eventName)).applyN(args);
    } catch (Throwable error) {
      processException(error);
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  private static <T> T global(String name) {
    // Unchecked cast: a wrong type surfaces as ClassCastException where the value is used, and an
    // unset name gives null.
    return (T) EDIT_DB.globalVarEnvironment.get(Symbol.valueOf(name));
  }

  private static void setGlobal(String name, Object value) {
    EDIT_DB.addToGlobalVarEnvironment(Symbol.valueOf(name), value);
  }

  private static Object call(String procedureName) throws Throwable {
    return EDIT_DB.<Procedure>global(procedureName).apply0();
  }

  /**
   * True only for the Boolean.TRUE instance. Lambdas that return a primitive boolean qualify,
   * because autoboxing yields that instance.
   */
  private static boolean holds(int conditionSelector) throws Throwable {
    return procedure(conditionSelector).apply0() == Boolean.TRUE;
  }

  /**
   * "2.54e-2" passes. "0" and "-1" fail by sign, and "2f", "abc", "" and text with spaces fail
   * through NumberFormatException.
   */
  private static boolean isPositiveNumber(String text) {
    try {
      return new BigDecimal(text).signum() > 0;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  static Object lambda2() {
    EDIT_DB.Title("Edit conversions");
    return Values.empty;
  }

  static Object lambda3() {
    EDIT_DB.Select.Text("Edit a conversion");
    return Values.empty;
  }

  static Object lambda4() {
    EDIT_DB.Name.Hint("Name");
    return Values.empty;
  }

  static Object lambda5() {
    EDIT_DB.Factor.Hint("Factor");
    return Values.empty;
  }

  static Object lambda6() {
    EDIT_DB.Store_edits.Text("Store edits");
    return Values.empty;
  }

  static Object lambda7() {
    EDIT_DB.ListPicker1.Text("Delete a conversion");
    return Values.empty;
  }

  static Object lambda8() {
    EDIT_DB.delete.Text("Delete");
    return Values.empty;
  }

  static Object lambda9() {
    return "conversions.csv";
  }

  /**
   * The one records list; GotText refills it, edits and deletions change it in place, and save
   * writes it out.
   */
  static Object lambda10() {
    return new ArrayList<List<String>>();
  }

  /**
   * 0 means nothing picked, since picker indexes start at 1 and the edit and delete checks require
   * a value above 0.
   */
  static Object lambda11() {
    return 0;
  }

  static Object lambda12() {
    return 0;
  }

  public Object Select$BeforePicking() throws Throwable {
    // Rebuilt from g$records on every opening, so the picker shows changes made since the last
    // pick and its positions line up with the records.
    Select.Elements((List<?>) call("p$names"));
    return Values.empty;
  }

  public Object Select$AfterPicking() {
    setGlobal("g$edit_index", Select.SelectionIndex());
    List<List<String>> records = global("g$records");
    // SelectionIndex is 1-based, hence the -1: picking the second item gives 2 and records.get(1),
    // for example inch and 0.0254.
    List<String> record = records.get(Select.SelectionIndex() - 1);
    Name.Text(record.get(0));
    Factor.Text(record.get(1));
    return Values.empty;
  }

  /**
   * Used to split lines when reading and to join fields when saving, and a name may not contain
   * it.
   */
  static Object lambda13() {
    return ",";
  }

  static Object lambda14() {
    return "Yes";
  }

  static Object lambda15() {
    return "No";
  }

  static Object lambda16() {
    EDIT_DB.Select.Title("Select the conversion to edit");
    return Values.empty;
  }

  static Object lambda17() {
    EDIT_DB.ListPicker1.Title("Select the conversion to delete");
    return Values.empty;
  }

  /**
   * Reads g$db_file, so it needs the globals loop to have run; the text comes back through
   * File1$GotText.
   */
  static Object lambda18() {
    EDIT_DB.File1.ReadFrom(global("g$db_file"));
    return Values.empty;
  }

  /**
   * Returns a procedure rather than a value, the form call() expects of a p$ global.
   */
  static Object lambda19() {
    return procedure(36);
  }

  /** p$names: the names of the records, in order. */
  static Object lambda20() {
    List<String> names = new ArrayList<>();
    for (List<String> record : EDIT_DB.<List<List<String>>>global("g$records"))
      names.add(record.get(0));
    return names;
  }

  static Object lambda21() {
    return procedure(38);
  }

  /** p$save: writes one name,factor line a record to the database file. */
  static Object lambda22() {
    StringBuilder text = new StringBuilder();
    for (List<String> record : EDIT_DB.<List<List<String>>>global("g$records"))
      text.append(String.join(global("g$separator"), record)).append('\n');
    EDIT_DB.File1.SaveFile(text.toString(), global("g$db_file"));
    return Values.empty;
  }

  static Object lambda23() {
    return procedure(40);
  }

  /** p$clear: empties the boxes and forgets what was picked. */
  static Object lambda24() {
    EDIT_DB.Name.Text("");
    EDIT_DB.Factor.Text("");
    // Resetting both indexes forces a fresh pick before the next store or delete.
    setGlobal("g$edit_index", 0);
    setGlobal("g$delete_index", 0);
    return Values.empty;
  }

  static Object lambda25() {
    return EDIT_DB.<Integer>global("g$edit_index") > 0;
  }

  static Object lambda26() {
    return !EDIT_DB.Name.Text().isEmpty();
  }

  /**
   * A name holding the separator would be saved as three fields and dropped on the next read.
   */
  static Object lambda27() {
    return !EDIT_DB.Name.Text().contains(EDIT_DB.<String>global("g$separator"));
  }

  static Object lambda28() {
    return isPositiveNumber(EDIT_DB.Factor.Text());
  }

  public Object Store_edits$Click() throws Throwable {
    // Checks run in this order, and the first one that fails picks the alert key; the two checks
    // before g$bad_name share its message. Only when all pass does the Yes/No dialog appear, and
    // the record changes only in Notifier1$AfterChoosing.
    String alert = !holds(41) ? "g$select_to_edit"
        : !holds(42) || !holds(43) ? "g$bad_name"
        : !holds(44) ? "g$bad_factor"
        : !holds(46) ? "g$name_taken"
        : null;
    if (alert != null)
      Notifier1.ShowAlert(global(alert));
    else
      Notifier1.ShowChooseDialog(global("g$store_question"), global("g$confirm_title"), global("g$yes"), global("g$no"), false);
    return Values.empty;
  }

  /** No conversion but the one edited has the name in the Name box. */
  static Object lambda29() {
    List<List<String>> records = global("g$records");
    int editIndex = global("g$edit_index");
    for (int i = 0; i < records.size(); i++) {
      // Compares 1-based positions to skip the record being edited. Editing foot (index 1) and
      // keeping its name passes, but renaming it to inch fails at i = 1. Matching is
      // case-sensitive.
      if (i + 1 != editIndex && records.get(i).get(0).equals(EDIT_DB.Name.Text()))
        return false;
    }
    return true;
  }

  static Object lambda30() {
    return "Select the conversion to edit first";
  }

  static Object lambda31() {
    return "Give the conversion a name without commas";
  }

  static Object lambda32() {
    return "The factor must be a number greater than 0";
  }

  public Object ListPicker1$AfterPicking() {
    // Only records the pick; nothing changes until the delete is confirmed.
    setGlobal("g$delete_index", ListPicker1.SelectionIndex());
    return Values.empty;
  }

  public Object ListPicker1$BeforePicking() throws Throwable {
    ListPicker1.Elements((List<?>) call("p$names"));
    return Values.empty;
  }

  static Object lambda33() {
    return "Another conversion has this name";
  }

  static Object lambda34() {
    return "Please confirm";
  }

  static Object lambda35() {
    return "Store the edited conversion?";
  }

  static Object lambda36() {
    return "Conversion stored";
  }

  public Object delete$Click() throws Throwable {
    // Confirmation goes through Notifier2, so the answer reaches Notifier2$AfterChoosing and not
    // the edit handler.
    if (holds(57))
      Notifier2.ShowChooseDialog(global("g$delete_question"), global("g$confirm_title"), global("g$yes"), global("g$no"), false);
    else
      Notifier2.ShowAlert(global("g$select_to_delete"));
    return Values.empty;
  }

  static Object lambda37() {
    return EDIT_DB.<Integer>global("g$delete_index") > 0;
  }

  static Object lambda38() {
    return "Select the conversion to delete first";
  }

  static Object lambda39() {
    return "Delete the selected conversion?";
  }

  static Object lambda40() {
    return "Conversion deleted";
  }

  public Object Notifier1$AfterChoosing(Object choice) throws Throwable {
    // Compared with the Yes label; No or any other choice leaves the records, the boxes and the
    // index untouched.
    if (choice.equals(global("g$yes"))) {
      List<List<String>> records = global("g$records");
      int editIndex = global("g$edit_index");
      // Replaces the record at the 1-based pick, keeping its position in both the list and the
      // file.
      records.set(editIndex - 1, Arrays.asList(Name.Text(), Factor.Text()));
      // The updated list is saved first; then the boxes and both indexes are reset, so a further
      // store needs a new pick.
      call("p$save");
      call("p$clear");
      Notifier1.ShowAlert(global("g$stored"));
    }
    return Values.empty;
  }

  /** Adds a well-formed name,factor line to the records; skips any other. */
  static Object lambda41(Object line) {
    // Pattern.quote makes the separator literal, and limit -1 keeps trailing empty fields. So
    // "span,1," gives three fields and "hand," an empty factor, and both are rejected; an empty
    // line gives one field.
    String[] fields = ((String) line).split(Pattern.quote(global("g$separator")), -1);
    if (fields.length == 2 && !fields[0].isEmpty() && isPositiveNumber(fields[1]))
      EDIT_DB.<List<List<String>>>global("g$records").add(Arrays.asList(fields));
    return Values.empty;
  }

  public Object File1$GotText(Object text) throws Throwable {
    // Clearing first makes each read replace the records instead of appending to them.
    EDIT_DB.<List<?>>global("g$records").clear();
    // String.split drops trailing empty strings, so a final newline adds no line. Each line goes
    // in turn to the one-argument procedure 62.
    for (String line : ((String) text).split("\n"))
      procedure(62).apply1(line);
    return Values.empty;
  }

  public Object Notifier2$AfterChoosing(Object choice) throws Throwable {
    if (choice.equals(global("g$yes"))) {
      List<List<String>> records = global("g$records");
      int deleteIndex = global("g$delete_index");
      // deleteIndex is an int, so this removes by position: picking the first item gives 1 and
      // removes records.get(0).
      records.remove(deleteIndex - 1);
      call("p$save");
      call("p$clear");
      Notifier2.ShowAlert(global("g$deleted"));
    }
    return Values.empty;
  }
}
