/*
 * Listener whose m and o callbacks both do nothing.
 */
package coil;

import coil.request.t_2;

public final class c implements d_2 {
  @Override
  public final void m(coil.request.k_2 request, t_2 result) {
  }

  @Override
  public final void o(coil.request.k_2 request) {
  }

}
