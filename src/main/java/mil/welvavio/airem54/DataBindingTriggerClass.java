package mil.welvavio.airem54;

/**
 * Empty class for triggering binding compilation
 */
public class DataBindingTriggerClass {
}
