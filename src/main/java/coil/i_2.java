/*
 * Empty interface; a_2.a returns the shared p_2 typed as this.
 */
package coil;

public interface i_2 {

}
