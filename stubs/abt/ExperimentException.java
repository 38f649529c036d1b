// Stand-in for Firebase A/B Testing's AbtException (library internal); no behaviour beyond what its callers need.
package abt;

public class ExperimentException extends Exception {
}
