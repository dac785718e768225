package unnamed;

/**
 * A model's mesh before the renderer builds a model from it: vertices, triangles (corner indices,
 * render type, priority, colour, alpha, texture) and texture mappings. It is built vertex by
 * vertex, merged from parts, or read from the model store by load. The stored layout is a choice
 * of this program, the plainest one that these fields fit: version (unsigned byte), vertex
 * count and face count (unsigned shorts), texture mapping count (unsigned byte); then x, y, z
 * (signed shorts) per vertex; then per face the three corners (unsigned shorts), render type and
 * priority (unsigned bytes), colour (unsigned short), alpha (unsigned byte) and texture (unsigned
 * short, 65535 for none); then p, m, n (unsigned shorts) per texture mapping.
 */
public class MeshData {
	/** Meshes below version 13 use coordinates a quarter of the size; see upgrade. */
	public int version = 13;
	public int vertexCount;
	public int vertexCapacity;
	public int faceCount;
	public int textureCount;
	public int[] vertexX;
	public int[] vertexY;
	public int[] vertexZ;
	public int[] faceA;
	public int[] faceB;
	public int[] faceC;
	public byte[] faceTypes;
	public byte[] facePriorities;
	public short[] faceColours;
	public byte[] faceAlphas;
	public short[] faceTextures;
	/** Skin groups for animation; none for meshes built here. */
	public byte[] faceLabels;
	public byte[] textureTypes;
	public short[] textureP;
	public short[] textureM;
	public short[] textureN;
	/** The nine parameters of each box texture mapping (setBox), by mapping index. */
	public short[][] textureBoxes;

	public MeshData(int vertexCapacity, int faceCapacity, int textureCapacity) {
		try {
			this.vertexCapacity = vertexCapacity;
			this.vertexX = new int[vertexCapacity];
			this.vertexY = new int[vertexCapacity];
			this.vertexZ = new int[vertexCapacity];
			this.faceA = new int[faceCapacity];
			this.faceB = new int[faceCapacity];
			this.faceC = new int[faceCapacity];
			this.faceTypes = new byte[faceCapacity];
			this.facePriorities = new byte[faceCapacity];
			this.faceColours = new short[faceCapacity];
			this.faceAlphas = new byte[faceCapacity];
			this.faceTextures = new short[faceCapacity];
			this.textureTypes = new byte[textureCapacity];
			this.textureP = new short[textureCapacity];
			this.textureM = new short[textureCapacity];
			this.textureN = new short[textureCapacity];
			this.textureBoxes = new short[textureCapacity][];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "MeshData.<init>(" + ')');
		}
	}

	/**
	 * The first count parts joined into one mesh: each part's faces keep their own vertices, whose
	 * indices move up by the vertices of the parts before it. A null part (a body slot with no model,
	 * MessageSender2's player models) adds nothing.
	 */
	public MeshData(MeshData[] parts, int count) {
		this(totalVertices(parts, count), totalFaces(parts, count), totalTextures(parts, count));
		try {
			boolean alphas = false;
			boolean textures = false;
			boolean labels = false;
			for (int i = 0; i < count; ++i) {
				if (parts[i] == null) {
					continue;
				}
				alphas |= parts[i].faceAlphas != null;
				textures |= parts[i].faceTextures != null;
				labels |= parts[i].faceLabels != null;
			}
			this.faceAlphas = alphas ? this.faceAlphas : null;
			this.faceTextures = textures ? this.faceTextures : null;
			this.faceLabels = labels ? new byte[this.faceA.length] : null;
			for (int i = 0; i < count; ++i) {
				MeshData part = parts[i];
				if (part == null) {
					continue;
				}
				int base = this.vertexCount;
				for (int v = 0; v < part.vertexCount; ++v) {
					this.addVertex(part.vertexX[v], part.vertexY[v], part.vertexZ[v]);
				}
				int textureBase = this.textureCount;
				for (int t = 0; t < part.textureCount; ++t) {
					this.textureTypes[this.textureCount] = part.textureTypes[t];
					this.textureP[this.textureCount] = part.textureP[t];
					this.textureM[this.textureCount] = part.textureM[t];
					this.textureN[this.textureCount] = part.textureN[t];
					this.textureBoxes[this.textureCount++] = part.textureBoxes[t];
				}
				for (int f = 0; f < part.faceCount; ++f) {
					if (this.faceLabels != null && part.faceLabels != null) {
						this.faceLabels[this.faceCount] = part.faceLabels[f];
					}
					short texture = part.faceTextures == null ? -1 : part.faceTextures[f];
					this.addFace(base + part.faceA[f], base + part.faceB[f], base + part.faceC[f], part.faceTypes[f], part.facePriorities[f], part.faceColours[f], part.faceAlphas == null ? 0 : part.faceAlphas[f], texture);
				}
				// Mapped textures name vertices of their part; box mappings name none.
				for (int t = textureBase; t < this.textureCount; ++t) {
					if (this.textureTypes[t] == 0) {
						this.textureP[t] += base;
						this.textureM[t] += base;
						this.textureN[t] += base;
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "MeshData.<init>(" + ')');
		}
	}

	static int totalVertices(MeshData[] parts, int count) {
		int total = 0;
		for (int i = 0; i < count; ++i) {
			total += parts[i] == null ? 0 : parts[i].vertexCount;
		}
		return total;
	}

	static int totalFaces(MeshData[] parts, int count) {
		int total = 0;
		for (int i = 0; i < count; ++i) {
			total += parts[i] == null ? 0 : parts[i].faceCount;
		}
		return total;
	}

	static int totalTextures(MeshData[] parts, int count) {
		int total = 0;
		for (int i = 0; i < count; ++i) {
			total += parts[i] == null ? 0 : parts[i].textureCount;
		}
		return total;
	}

	/**
	 * The mesh stored as file of group in store, or null while its data is not there.
	 */
	public static MeshData load(FileStore store, int group, int file) {
		try {
			byte[] data = store.getFileData(group, file, -1);
			if (data == null) {
				return null;
			}
			PacketBuffer buffer = new PacketBuffer(data);
			int version = buffer.readUnsignedByte((byte) -1);
			int vertices = buffer.readUnsignedShort(-1);
			int faces = buffer.readUnsignedShort(-1);
			int textures = buffer.readUnsignedByte((byte) -1);
			MeshData mesh = new MeshData(vertices, faces, textures);
			mesh.version = version;
			for (int i = 0; i < vertices; ++i) {
				mesh.addVertex(buffer.readShort(), buffer.readShort(), buffer.readShort());
			}
			for (int i = 0; i < faces; ++i) {
				int a = buffer.readUnsignedShort(-1);
				int b = buffer.readUnsignedShort(-1);
				int c = buffer.readUnsignedShort(-1);
				byte type = (byte) buffer.readUnsignedByte((byte) -1);
				byte priority = (byte) buffer.readUnsignedByte((byte) -1);
				short colour = (short) buffer.readUnsignedShort(-1);
				byte alpha = (byte) buffer.readUnsignedByte((byte) -1);
				int texture = buffer.readUnsignedShort(-1);
				mesh.addFace(a, b, c, type, priority, colour, alpha, (short) (texture == 65535 ? -1 : texture));
			}
			for (int i = 0; i < textures; ++i) {
				mesh.addTextureMapping((short) buffer.readUnsignedShort(-1), (short) buffer.readUnsignedShort(-1), (short) buffer.readUnsignedShort(-1));
			}
			return mesh;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "MeshData.load(" + ')');
		}
	}

	/** Appends a vertex and returns its index. */
	public int addVertex(int x, int y, int z) {
		this.vertexX[this.vertexCount] = x;
		this.vertexY[this.vertexCount] = y;
		this.vertexZ[this.vertexCount] = z;
		return this.vertexCount++;
	}

	/** Appends a triangle over vertices a, b and c and returns its index. */
	public int addFace(int a, int b, int c, byte type, byte priority, short colour, byte alpha, short texture) {
		this.faceA[this.faceCount] = a;
		this.faceB[this.faceCount] = b;
		this.faceC[this.faceCount] = c;
		this.faceTypes[this.faceCount] = type;
		this.facePriorities[this.faceCount] = priority;
		this.faceColours[this.faceCount] = colour;
		if (this.faceAlphas != null) {
			this.faceAlphas[this.faceCount] = alpha;
		}
		if (this.faceTextures != null) {
			this.faceTextures[this.faceCount] = texture;
		}
		return this.faceCount++;
	}

	public int addTriangle(int a, int b, int c, byte type, byte priority, short colour, byte alpha, short texture) {
		return this.addFace(a, b, c, type, priority, colour, alpha, texture);
	}

	/** Appends a texture mapping over vertices p, m and n and returns its index. */
	public int addTextureMapping(short p, short m, short n) {
		this.textureP[this.textureCount] = p;
		this.textureM[this.textureCount] = m;
		this.textureN[this.textureCount] = n;
		return this.textureCount++;
	}

	/** Appends a texture mapping of the box kind (type 1) with its nine parameters. */
	public int setBox(short a, short b, short c, short scaleX, short scaleY, short scaleZ, byte d, byte e, byte f) {
		this.textureTypes[this.textureCount] = 1;
		this.textureBoxes[this.textureCount] = new short[]{a, b, c, scaleX, scaleY, scaleZ, d, e, f};
		return this.textureCount++;
	}

	/** Brings an old mesh to the current units: every coordinate times 2 to the power shift. */
	public void upgrade(int shift) {
		for (int i = 0; i < this.vertexCount; ++i) {
			this.vertexX[i] <<= shift;
			this.vertexY[i] <<= shift;
			this.vertexZ[i] <<= shift;
		}
		this.version = 13;
	}

	public void recolour(short from, short to) {
		for (int i = 0; i < this.faceCount; ++i) {
			if (this.faceColours[i] == from) {
				this.faceColours[i] = to;
			}
		}
	}

	public void retexture(short from, short to) {
		if (this.faceTextures != null) {
			for (int i = 0; i < this.faceCount; ++i) {
				if (this.faceTextures[i] == from) {
					this.faceTextures[i] = to;
				}
			}
		}
	}

	public void translate(int x, int y, int z) {
		for (int i = 0; i < this.vertexCount; ++i) {
			this.vertexX[i] += x;
			this.vertexY[i] += y;
			this.vertexZ[i] += z;
		}
	}

	/**
	 * Turns every vertex about the x axis by pitch, then the y axis by yaw, then the z axis by
	 * roll (16384 steps a turn).
	 */
	public void rotate(int pitch, int yaw, int roll) {
		try {
			for (int i = 0; i < this.vertexCount; ++i) {
				int x = this.vertexX[i];
				int y = this.vertexY[i];
				int z = this.vertexZ[i];
				if (pitch != 0) {
					int sin = IntTrigTable.SIN_TABLE[pitch & 16383];
					int cos = IntTrigTable.COS_TABLE[pitch & 16383];
					int turned = y * cos - z * sin >> 14;
					z = y * sin + z * cos >> 14;
					y = turned;
				}
				if (yaw != 0) {
					int sin = IntTrigTable.SIN_TABLE[yaw & 16383];
					int cos = IntTrigTable.COS_TABLE[yaw & 16383];
					int turned = x * cos + z * sin >> 14;
					z = z * cos - x * sin >> 14;
					x = turned;
				}
				if (roll != 0) {
					int sin = IntTrigTable.SIN_TABLE[roll & 16383];
					int cos = IntTrigTable.COS_TABLE[roll & 16383];
					int turned = x * cos - y * sin >> 14;
					y = x * sin + y * cos >> 14;
					x = turned;
				}
				this.vertexX[i] = x;
				this.vertexY[i] = y;
				this.vertexZ[i] = z;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "MeshData.rotate(" + ')');
		}
	}

	public void setRotation(int pitch, int yaw, int roll) {
		this.rotate(pitch, yaw, roll);
	}

	// ShadowCaster's name for load (a model of the model archive, null until its data is there)
	public static MeshData loadMesh(FileStore store, int group, int file) {
		return load(store, group, file);
	}
}
