// part net: members added by audio
package unnamed;

import java.util.HashMap;

public class PoolConfig3 {
	/** How many players the sound backend keeps for each OpcodeGroup (OpcodeGroup to Integer). */
	HashMap slotCounts = new HashMap();
}
