// Stand-in for the app template's category click listener (library internal); no behaviour beyond what its callers need.
package search;

public class CategoryClickListener { public CategoryClickListener(Object fragment) {} }
