/*
 * Empty abstract class with no members; subclasses gain no behaviour from it.
 */
package app.fragments;

public abstract class ReservedBase {}
