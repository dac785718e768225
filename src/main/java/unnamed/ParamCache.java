/*
 * A SpriteCache over Archive.PARAMS with DEFAULT_CAPACITY entries, whose loader is a
 * ParticleFactory built from params.
 */
package unnamed;

import java.util.Map;

public class ParamCache extends SpriteCache {

	public static final int DEFAULT_CAPACITY = 64;

	public ParamCache(ConfigRef config, Language language, FileStore store, Map params) {
		super(config, language, store, Archive.PARAMS, DEFAULT_CAPACITY, new ParticleFactory(params));

	}

}
