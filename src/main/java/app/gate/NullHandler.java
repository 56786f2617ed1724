/*
 * Empty ItemObjectAdapter with no members, passed to SourceCheck as its handler.
 */
package app.gate;

public final class NullHandler implements ItemObjectAdapter {
}
