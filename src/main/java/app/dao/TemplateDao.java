/*
 * Declares the storage operations for templates and their items and combines them in
 * replaceTemplateAndItems, which removes an old template's items and the template itself before
 * inserting the new template and its items. It also holds a static helper that writes a
 * CharSequence as UTF-8 bytes into a ByteBuffer.
 */
package app.dao;

import app.serialization.IndexOverflowException;

import com.jaldevik.jcboperator.data.entities.Template;
import com.jaldevik.jcboperator.data.entities.TemplateAndItems;
import com.jaldevik.jcboperator.data.entities.TemplateItem;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class TemplateDao {

  public TemplateDao(int i) {
  }

  public abstract void deleteTemplate(Template template);

  /**
   * Steps run in order as separate calls with no transaction here, so a failure midway leaves
   * earlier steps applied. With a null existingTemplate, only the two inserts run.
   */
  public void replaceTemplateAndItems(
      final Template existingTemplate,
      final Template newTemplate,
      final List<TemplateItem> items
  ) {
    if (existingTemplate != null) {
      // Items are removed first, by the old template's localId, before the template row they refer
      // to.
      deleteItems(existingTemplate.getLocalId());
      deleteTemplate(existingTemplate);
    }

    insertTemplate(newTemplate);

    insertItems(items);
  }

  // Writes the UTF-8 form of the sequence at the buffer's position using absolute puts.
  public static void encodeUtf8Default(CharSequence sequence, ByteBuffer buffer) {
    final int length = sequence.length();
    int position = buffer.position();
    int i = 0;
    try {
      // Fast path: copies leading chars below U+0080 as one byte each. If the whole sequence is
      // ASCII, only the position is moved and the method returns.
      for (char c; i < length && (c = sequence.charAt(i)) < '\u0080'; i++) {
        buffer.put(position + i, (byte) c);
      }
      if (i == length) {
        ((Buffer) buffer).position(position + i);
        return;
      }
      position += i;
      // Each char becomes 1, 2 or 3 bytes, and a surrogate pair becomes 4. Inside a branch,
      // position moves one step for each extra byte, and the loop adds the final step. For
      // example, é (U+00E9) becomes 0xC3 0xA9.
      for (char c; i < length; i++, position++) {
        c = sequence.charAt(i);
        if (c < '\u0080') {
          buffer.put(position, (byte) c);
        } else if (c < '\u0800') {
          buffer.put(position++, (byte) (c >>> 6 | 0xc0));
          buffer.put(position, (byte) (c & 0x3f | 0x80));
        } else if (c < '\ud800' || '\udfff' < c) {
          buffer.put(position++, (byte) (c >>> 12 | 0xe0));
          buffer.put(position++, (byte) (c >>> 6 & 0x3f | 0x80));
          buffer.put(position, (byte) (c & 0x3f | 0x80));
        } else {
          // A surrogate without a valid partner, including a high surrogate at the very end,
          // throws IndexOverflowException with the index and the length.
          if (i + 1 == length) {
            throw new IndexOverflowException(i, length);
          }
          final char low = sequence.charAt(++i);
          if (!Character.isSurrogatePair(c, low)) {
            throw new IndexOverflowException(i, length);
          }
          final int codePoint = Character.toCodePoint(c, low);
          buffer.put(position++, (byte) (codePoint >>> 18 | 0xf0));
          buffer.put(position++, (byte) (codePoint >>> 12 & 0x3f | 0x80));
          buffer.put(position++, (byte) (codePoint >>> 6 & 0x3f | 0x80));
          buffer.put(position, (byte) (codePoint & 0x3f | 0x80));
        }
      }
      ((Buffer) buffer).position(position);
    } catch (IndexOutOfBoundsException e) {
      final int badIndex = buffer.position() + Math.max(i, position - buffer.position() + 1);
      // Absolute puts past the buffer's limit throw IndexOutOfBoundsException, which is rethrown
      // here with the failing char in the message.
      throw new ArrayIndexOutOfBoundsException("Failed writing " + sequence.charAt(i) + " at index " + badIndex);
    }
  }

  public abstract void deleteAll();

  public abstract Template getTemplate();

  public abstract Template findTemplate(String localId);

  public abstract TemplateAndItems getTemplateWithItems(String localId);

  public abstract void insertItems(List<TemplateItem> items);

  public abstract void insertTemplate(Template item);

  public abstract void deleteItems(String localId);
}
