/*
 * Empty abstract base type with only a no-argument constructor and no state.
 */
package com.sylavel.api.article.component;

public abstract class BaseComponent {

    public BaseComponent() {
    }
}
