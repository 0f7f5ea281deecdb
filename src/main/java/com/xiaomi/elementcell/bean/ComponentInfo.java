/*
 * Page model decoded from protobuf as a tree. ComponentInfo holds a PageInfo and a list of
 * Layouts, each Layouts holds ElementInfo children, and each level's decode calls the next level's
 * decode on the same reader. Layouts also acts as a multi-item adapter entity whose item type
 * comes from its first child's name.
 */
package com.xiaomi.elementcell.bean;

import java.io.IOException;

import homepage.ModuleTypes;
import okio.Buffer;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ComponentInfo implements Serializable {
  /**
   * Starts empty so decode can append to it; the two-argument constructor and setLayouts replace
   * the list instead.
   */
  private List<Layouts> layouts = new ArrayList<>();
  private PageInfo pageInfo;

  public ComponentInfo() {
  }

  public ComponentInfo(PageInfo pageInfo, List<Layouts> layouts) {
    this.pageInfo = pageInfo;
    this.layouts = layouts;
  }

  /**
   * Tag 1 decodes the nested PageInfo, and each occurrence of tag 3 appends one Layouts, so the
   * list keeps message order. Any other tag, including 2, is skipped.
   */
  public static ComponentInfo decode(ProtoReader reader) throws IOException {
    ComponentInfo componentInfo = new ComponentInfo();
    long token = reader.beginMessage();
    for (; ; ) {
      int tag = reader.nextTag();
      if (tag == -1) break;
      switch (tag) {
        case 1: {
          componentInfo.pageInfo = PageInfo.decode(reader);
          break;
        }
        case 3: {
          componentInfo.layouts.add(Layouts.decode(reader));
          break;
        }
        default: {
          reader.skip();
        }
      }
    }
    reader.endMessage(token);
    return componentInfo;
  }

  public static ComponentInfo decode(byte[] data) throws IOException {
    return decode(new ProtoReader(new Buffer().write(data)));
  }

  public List<Layouts> getLayouts() {
    return layouts;
  }

  public void setLayouts(List<Layouts> layouts) {
    this.layouts = layouts;
  }

  public PageInfo getPageInfo() {
    return pageInfo;
  }

  public void setPageInfo(PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  public static class PageInfo implements Serializable {
    private long pageId;
    private long treeId;
    private String name;
    private int type;
    private String path;

    public PageInfo() {
    }

    /**
     * Takes ints although the fields are long, so ids beyond int range can only arrive through
     * decode, which reads them as INT64.
     */
    public PageInfo(int pageId, int treeId, String name, int type, String path) {
      this.pageId = pageId;
      this.treeId = treeId;
      this.name = name;
      this.type = type;
      this.path = path;
    }

    public static PageInfo decode(ProtoReader reader) throws IOException {
      PageInfo pageInfo = new PageInfo();
      long token = reader.beginMessage();
      for (; ; ) {
        int tag = reader.nextTag();
        if (tag == -1) break;
        switch (tag) {
          case 1: {
            pageInfo.pageId = ProtoAdapter.INT64.decode(reader);
            break;
          }
          case 2: {
            pageInfo.treeId = ProtoAdapter.INT64.decode(reader);
            break;
          }
          case 3: {
            pageInfo.name = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 4: {
            pageInfo.type = ProtoAdapter.INT32.decode(reader);
            break;
          }
          case 5: {
            pageInfo.path = ProtoAdapter.STRING.decode(reader);
            break;
          }
          default: {
            reader.skip();
          }
        }
      }
      reader.endMessage(token);
      return pageInfo;
    }

    public static PageInfo decode(byte[] data) throws IOException {
      return decode(new ProtoReader(new Buffer().write(data)));
    }

    public long getPageId() {
      return pageId;
    }

    public void setPageId(int pageId) {
      this.pageId = pageId;
    }

    public long getTreeId() {
      return treeId;
    }

    public void setTreeId(int treeId) {
      this.treeId = treeId;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public int getType() {
      return type;
    }

    public void setType(int type) {
      this.type = type;
    }

    public String getPath() {
      return path;
    }

    public void setPath(String path) {
      this.path = path;
    }
  }

  /**
   * One row of the page; style, enable and margin are stored as they arrive in the message, with
   * no interpretation here.
   */
  public static class Layouts implements MultiItemEntity, Serializable {
    private int id;
    private int style;
    private int enable;
    private String margin;
    /**
     * Starts empty so each tag 5 in decode appends one ElementInfo in message order.
     */
    private List<ElementInfo> children = new ArrayList<>();

    public Layouts() {
    }

    public Layouts(int id, int style, int enable, String margin, List<ElementInfo> children) {
      this.id = id;
      this.style = style;
      this.enable = enable;
      this.margin = margin;
      this.children = children;
    }

    /**
     * Fields 1 to 4 are scalars, where a later repeat overwrites an earlier value; tag 5 repeats
     * and appends each child.
     */
    public static Layouts decode(ProtoReader reader) throws IOException {
      Layouts layouts = new Layouts();
      long token = reader.beginMessage();
      for (; ; ) {
        int tag = reader.nextTag();
        if (tag == -1) break;
        switch (tag) {
          case 1: {
            layouts.id = ProtoAdapter.INT32.decode(reader);
            break;
          }
          case 2: {
            layouts.style = ProtoAdapter.INT32.decode(reader);
            break;
          }
          case 3: {
            layouts.enable = ProtoAdapter.INT32.decode(reader);
            break;
          }
          case 4: {
            layouts.margin = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 5: {
            layouts.children.add(ElementInfo.decode(reader));
            break;
          }
          default: {
            reader.skip();
          }
        }
      }
      reader.endMessage(token);
      return layouts;
    }

    public static Layouts decode(byte[] data) throws IOException {
      return decode(new ProtoReader(new Buffer().write(data)));
    }

    public int getId() {
      return id;
    }

    public void setId(int id) {
      this.id = id;
    }

    public int getStyle() {
      return style;
    }

    public void setStyle(int style) {
      this.style = style;
    }

    public int getEnable() {
      return enable;
    }

    public void setEnable(int enable) {
      this.enable = enable;
    }

    public String getMargin() {
      return margin;
    }

    public void setMargin(String margin) {
      this.margin = margin;
    }

    public List<ElementInfo> getChildren() {
      return children;
    }

    public void setChildren(List<ElementInfo> children) {
      this.children = children;
    }

    @Override
    public int getItemType() {
      // Only the first child decides the type: a first element named X gives
      // ModuleTypes.getTypeId(X). A null list, an empty list or a null first child gives 0.
      if (getChildren() != null && !getChildren().isEmpty() && getChildren().get(0) != null) {
        return ModuleTypes.getTypeId(getChildren().get(0).getName());
      }

      return 0;
    }
  }

}
