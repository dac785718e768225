/*
 * A marker annotation with no members and default class-file retention.
 */
package unnamed;

public @interface Tagged {
}
