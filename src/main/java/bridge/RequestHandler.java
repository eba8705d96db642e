/*
 * Declares six operations, each taking one d_2 argument and returning a plain Object.
 */
package bridge;

import k60.d_2;

public interface RequestHandler {
  Object query(d_2 coroutine);
  Object load(d_2 coroutine);
  Object save(d_2 coroutine);
  Object delete(d_2 coroutine);
  Object fetch(d_2 coroutine);
  Object update(d_2 coroutine);
}
