// Stand-in for kotlinx.coroutines' select clause input (library internal); no behaviour beyond what its callers need.
package app.flow;

public class SelectorInput {
}
