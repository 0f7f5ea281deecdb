package coil;

public interface d_2 extends coil.request.j_2 {

    /** Shared listener that does nothing. */
    public static final c h = new c() ;

}
