/*
 * A mutable holder for one row, with public fields and no logic.
 */
package unnamed;

/**
 * A row of the quotes database: a category (id, name) or a quote (id, quote).
 */
public class Category {
    public String id;
    public String name;
    public String quote;
}
