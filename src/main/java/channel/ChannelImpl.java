package channel;

import f60.j0_2;

import k60.d_2;

import l60.b_2;

import s90.g0_2;
import s90.z_2;

/**
 * Channel
 * Backed by a mutable shared flow that drops the oldest event on overflow.
 */
final class ChannelImpl implements Channel {

  private final z_2 flow = g0_2.b(0, 16, r90.d_2.DROP_OLDEST, 1, null);

  public ChannelImpl() {}

  @Override
  public boolean trySend(Event event) {
    return flow.a(event);
  }

  @Override
  public Object send(Event event, d_2 coroutine) {
    // Only a result equal to b_2.f() is returned as is; any other emit result becomes j0_2.a.
    Object emit = flow.emit(event, coroutine);
    return emit == b_2.f()
      ? emit
      : j0_2.a;
  }

  @Override
  public z_2 getFlow() {
    return  flow;
  }
  
}
