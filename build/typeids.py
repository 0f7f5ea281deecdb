#!/usr/bin/env python3
"""Gives the resources that aapt wrote the holders' type ids (01 anim, 04 attr, ...).

aapt v1 wants attr as the first type, so build/holders.py pins attr at 0x01 in public.xml. This step,
run right after `aapt package`, renumbers the app's types (package 0x7f) from aapt's ids to the holders'
ones by type name (holders.TYPES; other types keep their id or take a free one) in:
  - the .ap_'s resources.arsc: typeSpec/type ids, the type string pool, every reference in it;
  - every compiled XML in the .ap_: its resource-id map and typed attribute values;
  - the R.java files under the R folder (every 0x7fTTxxxx literal).

  python3 build/typeids.py target/resources.ap_ target/generated-sources/r
"""
import os, re, shutil, struct, sys, zipfile

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from holders import TYPES  # noqa: E402  the holders' type id -> type name

APP = 0x7f
REF_TYPES = (0x01, 0x02, 0x07, 0x08)   # reference, attribute, dynamic reference, dynamic attribute
TABLE, STRINGS, PACKAGE, TYPE, TYPE_SPEC = 0x0002, 0x0001, 0x0200, 0x0201, 0x0202
XML, XML_RESOURCE_MAP, XML_START_ELEMENT, XML_CDATA = 0x0003, 0x0180, 0x0102, 0x0104
UTF8 = 0x100


def u16(b, o):
    return struct.unpack_from('<H', b, o)[0]


def u32(b, o):
    return struct.unpack_from('<I', b, o)[0]


def chunks(b, start, end):
    """(offset, type, header size, size) of each chunk in b[start:end]."""
    while start < end:
        t, hs, size = struct.unpack_from('<HHI', b, start)
        yield start, t, hs, size
        start += size


# ---------------------------------------------------------------- string pools

def read_pool(b, o):
    _, hs, _, n, _, flags, start = struct.unpack_from('<HHIIIII', b, o)
    out = []
    for i in range(n):
        p = o + start + u32(b, o + hs + 4 * i)
        if flags & UTF8:
            p += 2 if b[p] & 0x80 else 1
            ln = b[p] if not b[p] & 0x80 else ((b[p] & 0x7f) << 8) | b[p + 1]
            p += 2 if b[p] & 0x80 else 1
            out.append(bytes(b[p:p + ln]).decode('utf-8'))
        else:
            ln = u16(b, p)
            if ln & 0x8000:
                ln, p = ((ln & 0x7fff) << 16) | u16(b, p + 2), p + 2
            out.append(bytes(b[p + 2:p + 2 + 2 * ln]).decode('utf-16-le'))
    return out, flags


def write_pool(strings, flags):
    data = b''
    offsets = []
    for s in strings:
        offsets.append(len(data))
        if flags & UTF8:
            e = s.encode('utf-8')
            for ln in (len(s), len(e)):
                data += bytes([ln]) if ln < 0x80 else bytes([0x80 | ln >> 8, ln & 0xff])
            data += e + b'\0'
        else:
            e = s.encode('utf-16-le')
            data += struct.pack('<H', len(e) // 2) + e + b'\0\0'
    data += b'\0' * (-len(data) % 4)
    start = 28 + 4 * len(strings)
    return struct.pack('<HHIIIIII', STRINGS, 28, start + len(data), len(strings), 0, flags & UTF8, start, 0) \
        + b''.join(struct.pack('<I', x) for x in offsets) + data


# ---------------------------------------------------------------- the permutation

def permutation(names):
    """aapt's type id -> the holders' type id, for the type names in aapt's order (id = index + 1)."""
    holder = {n: i for i, n in TYPES.items()}
    perm = {i + 1: holder[n] for i, n in enumerate(names) if n in holder}
    taken = set(perm.values())
    for i, n in enumerate(names):
        if i + 1 not in perm and n != '<empty>':
            new = i + 1
            while new in taken:
                new = next(x for x in range(1, 256) if x not in taken)
            perm[i + 1] = new
            taken.add(new)
    return perm


def remap(perm, v):
    if v >> 24 != APP or (v >> 16) & 0xff not in perm:
        return v
    return (v & 0xff00ffff) | perm[(v >> 16) & 0xff] << 16


def fix_value(perm, b, o):
    """The Res_value at o."""
    if b[o + 3] in REF_TYPES:
        struct.pack_into('<I', b, o + 4, remap(perm, u32(b, o + 4)))


# ---------------------------------------------------------------- resources.arsc

def fix_type(perm, b, o, hs):
    b[o + 8] = perm[b[o + 8]]
    if b[o + 9] & 0x01:
        sys.exit('typeids: sparse type chunks not handled')
    n, entries = u32(b, o + 12), o + u32(b, o + 16)
    for i in range(n):
        off = u32(b, o + hs + 4 * i)
        if off == 0xffffffff:
            continue
        e = entries + off
        size, flags = u16(b, e), u16(b, e + 2)
        if not flags & 0x0001:
            fix_value(perm, b, e + size)
            continue
        struct.pack_into('<I', b, e + 8, remap(perm, u32(b, e + 8)))     # parent
        count, m = u32(b, e + 12), e + size
        maps = [bytearray(b[m + 12 * k:m + 12 * k + 12]) for k in range(count)]
        keys = [u32(x, 0) for x in maps]
        for x in maps:
            struct.pack_into('<I', x, 0, remap(perm, u32(x, 0)))
            fix_value(perm, x, 4)
        if keys == sorted(keys) and [u32(x, 0) for x in maps] != sorted(u32(x, 0) for x in maps):
            maps.sort(key=lambda x: u32(x, 0))    # bags are read as sorted by name
        b[m:m + 12 * count] = b''.join(maps)


def fix_package(b, o, hs, size):
    """The package chunk at o, rewritten; returns (bytes, permutation)."""
    if u32(b, o + 8) != APP:
        return bytes(b[o:o + size]), None
    type_pool = o + u32(b, o + 268)
    names, flags = read_pool(b, type_pool)
    perm = permutation(names)
    new_names = ['<empty>'] * max(perm.values())
    for old, new in perm.items():
        new_names[new - 1] = names[old - 1]
    head, key_pool = bytearray(b[o:o + hs]), o + u32(b, o + 276)
    body, at = [], hs
    for c, t, chs, csize in chunks(b, o + hs, o + size):
        part = bytearray(b[c:c + csize])
        if c == type_pool:
            part = write_pool(new_names, flags)
            struct.pack_into('<I', head, 268, at)
        elif c == key_pool:
            struct.pack_into('<I', head, 276, at)
        elif t == TYPE_SPEC:
            part[8] = perm[part[8]]
        elif t == TYPE:
            fix_type(perm, part, 0, chs)
        body.append(bytes(part))
        at += len(part)
    struct.pack_into('<I', head, 272, len(new_names))
    struct.pack_into('<I', head, 4, at)
    return bytes(head) + b''.join(body), perm


def fix_table(data):
    b = bytearray(data)
    t, hs, size = struct.unpack_from('<HHI', b, 0)
    if t != TABLE:
        sys.exit('typeids: resources.arsc is no resource table')
    out, perm = bytearray(b[:hs]), None
    for c, t, chs, csize in chunks(b, hs, size):
        if t == PACKAGE:
            part, p = fix_package(b, c, chs, csize)
            perm = p or perm
            out += part
        else:
            out += b[c:c + csize]
    struct.pack_into('<I', out, 4, len(out))
    return bytes(out), perm


# ---------------------------------------------------------------- compiled XML

def fix_xml(perm, data, name):
    b = bytearray(data)
    old, ids = [], []
    for c, t, hs, size in chunks(b, u16(b, 2), u32(b, 4)):
        if t == XML_RESOURCE_MAP:
            for p in range(c + hs, c + size, 4):
                old.append(u32(b, p))
                ids.append(remap(perm, old[-1]))
                struct.pack_into('<I', b, p, ids[-1])
        elif t == XML_START_ELEMENT:
            ext = c + hs
            start, asize, count = struct.unpack_from('<HHH', b, ext + 8)
            names = [u32(b, ext + start + asize * k + 4) for k in range(count)]
            for k in range(count):
                fix_value(perm, b, ext + start + asize * k + 12)
            # attributes are read as sorted by id: attr ids all move by one type byte, so they stay sorted
            was, now = ([m[i] for i in names if i < len(m)] for m in (old, ids))
            if was == sorted(was) and now != sorted(now):
                sys.exit('typeids: %s: attributes no longer sorted' % name)
        elif t == XML_CDATA:
            fix_value(perm, b, c + hs + 4)
    return bytes(b)


# ---------------------------------------------------------------- R.java

LITERAL = re.compile(r'0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})\b')
ARRAY = re.compile(r'int\[\]\s*(\w+)\s*=\s*\{([^}]*)\}')


def fix_r(perm, path):
    t = open(path, encoding='utf-8').read()
    new = LITERAL.sub(lambda m: '0x%08x' % remap(perm, int(m.group(0), 16)), t)
    # styleable arrays are searched as sorted: attr ids all move by one type byte, so they stay sorted
    for n, body in ARRAY.findall(new):
        ids = [int(x, 16) & 0xffffffff for x in re.findall(r'0x[0-9a-fA-F]+', body)]
        if ids != sorted(ids):
            sys.exit('typeids: %s: styleable %s no longer sorted' % (path, n))
    if new != t:
        open(path, 'w', encoding='utf-8').write(new)


def main():
    ap, rdir = sys.argv[1], sys.argv[2]
    with zipfile.ZipFile(ap) as z:
        infos = z.infolist()
        arsc, perm = fix_table(z.read('resources.arsc'))
        if perm is None:
            sys.exit('typeids: no app package in resources.arsc')
        tmp = ap + '.tmp'
        with zipfile.ZipFile(tmp, 'w') as out:
            for i in infos:
                data = z.read(i)
                if i.filename == 'resources.arsc':
                    data = arsc
                elif i.filename.endswith('.xml') and data[:4] == b'\x03\x00\x08\x00':
                    data = fix_xml(perm, data, i.filename)
                out.writestr(i, data, compress_type=i.compress_type)
    shutil.move(tmp, ap)
    for dp, _, fn in os.walk(rdir):
        for f in fn:
            if f == 'R.java':
                fix_r(perm, os.path.join(dp, f))
    print('typeids: %s' % ', '.join('%02x->%02x' % kv for kv in sorted(perm.items()) if kv[0] != kv[1]))


if __name__ == '__main__':
    main()
