/*
 * Defines three immutable Signal events: Id carries a long, and Cancelled and Selected each hold
 * an Id naming their target. Id's public constructor hands only the long to its private one, and
 * getId returns it unchanged.
 */
package channel;

import u60.k_2;

/**
 * Signal
 * Events that carry or refer to an id.
 */
public interface Signal extends Event {

  /**
   * Id
   */
  public final class Id implements Signal {

    private final long id;

    public Id(final long id, final k_2 marker) {
      this(id);
    }

    private Id(final long id) {
      this.id = id;
    }

    public final long getId() {
      return id;
    }
  }

  /**
   * Cancelled
   */
  public final class Cancelled implements Signal {
    private final Id target;

    public Cancelled(final Id target) {
      this.target = target;
    }

    public final Id getTarget() {
      return target;
    }
  }

  /**
   * Selected
   */
  public final class Selected implements Signal {
    private final Id target;

    public Selected(final Id target) {
      this.target = target;
    }

    public final Id getTarget() {
      return target;
    }
  }
}
