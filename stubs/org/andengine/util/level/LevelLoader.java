// Stand-in for the AndEngine engine: plain, no drawing, only what this game calls.
package org.andengine.util.level;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.entity.IEntity;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import android.content.res.AssetManager;

/**
 * Parses a level asset (base path + path) and calls the loader registered for each element's
 * name. The entity returned for an element is attached to the one returned for the element around
 * it; the root's own is not attached.
 */
public class LevelLoader {
	private final Map<String, IEntityLoader> mEntityLoaders = new HashMap<String, IEntityLoader>();
	private String mAssetBasePath = "";

	public void setAssetBasePath(final String pAssetBasePath) {
		mAssetBasePath = pAssetBasePath;
	}

	public void registerEntityLoader(final String pEntityName, final IEntityLoader pEntityLoader) {
		mEntityLoaders.put(pEntityName, pEntityLoader);
	}

	public void loadLevelFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws IOException {
		final List<IEntity> parents = new ArrayList<IEntity>();
		try (InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) {
					final IEntityLoader entityLoader = mEntityLoaders.get(pQualifiedName);
					// An element with no registered loader gives null here, and its children then
					// attach to nothing; AndEngine's parser throws for such an element unless a
					// default loader is set.
					final IEntity entity = entityLoader == null ? null : entityLoader.onLoadEntity(pQualifiedName, pAttributes);
					final IEntity parent = parents.isEmpty() ? null : parents.get(parents.size() - 1);
					if (parent != null && entity != null) {
						parent.attachChild(entity);
					}
					parents.add(entity);
				}

				@Override
				public void endElement(final String pUri, final String pLocalName, final String pQualifiedName) {
					parents.remove(parents.size() - 1);
				}
			});
		} catch (final SAXException | ParserConfigurationException e) {
			throw new IOException(e);
		}
	}
}
