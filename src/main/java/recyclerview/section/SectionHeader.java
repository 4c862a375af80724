/*
 * Empty class with no fields, methods or declared constructor.
 */
package recyclerview.section;

public class SectionHeader {
}
