/*
 * Abstract selector: accepts tests a SelectorInput, and getBranches returns that input's d_2
 * array.
 */
package app.flow;

import ym.d_2;

public abstract class AbstractSelector {

    public abstract boolean accepts(SelectorInput selectorInput);

    public abstract d_2[] getBranches(SelectorInput selectorInput);
}
