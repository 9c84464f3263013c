// Stand-in for the ads SDK's shared holder: gives access to its activity starter.
package k2;

import n2.k0_2;

public final class l_2 {
    public static final l_2 A = new l_2();

    public final k0_2 c = new k0_2();
}
