#!/usr/bin/env python3
# Makes the asset data the app reads:
#   src/main/assets/quranbasw2             SQLite database of suras and ayas
#   src/main/assets/images_n/1..604.qbj    placeholder page images (small PNGs)
# The text and sura names come from the npm package quran-json, the page of
# each aya and the start of each sura (604-page Madani mushaf) from quran-meta.
# Run from the repository root:
#   npm install --prefix /tmp/qdata quran-json quran-meta && python3 tools/make_assets.py /tmp/qdata/node_modules
# Without an argument it looks for ./node_modules.
# Uses the Python 3 standard library only.

import json
import os
import re
import sqlite3
import struct
import sys
import zlib

PAGE_COUNT = 604
SURA_COUNT = 114
AYA_COUNT = 6236
DB_VERSION = 3  # DataBaseHelper.DB_VERSION

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ASSETS = os.path.join(ROOT, "src", "main", "assets")

# Marks stripped for the searchable text: harakat, Quranic annotation signs
# (U+06D6..U+06ED: pause marks, small letters, rub el hizb, sajda) and tatweel.
MARKS = re.compile("[\u0610-\u061a\u064b-\u065f\u0670\u06d6-\u06ed\u0640]")
MARKS_CLASS = "[\u064b-\u065f\u0670\u06d6-\u06ed]*"


def read_ts_array(path, name):
    """Returns the text between the brackets of `export const NAME ... = [ ... ] as const`."""
    with open(path, encoding="utf-8") as f:
        source = f.read()
    match = re.search(r"export const " + name + r"\b[^=]*=\s*\[(.*?)\]\s*as const", source, re.S)
    if not match:
        sys.exit("cannot find %s in %s" % (name, path))
    return re.sub(r"//[^\n]*", "", match.group(1))


def load_meta(node_modules):
    """Returns (page_starts, sura_starts) from quran-meta's Hafs lists.

    page_starts[p] is the global number (1..6236) of the first aya on page p;
    sura_starts[s] is the global number of the first aya of sura s.
    """
    path = os.path.join(node_modules, "quran-meta", "src", "lists", "HafsLists.ts")
    page_starts = [int(n) for n in re.findall(r"-?\d+", read_ts_array(path, "PageList"))]
    rows = re.findall(r"\[\s*(-?\d+)\s*,\s*(\d+)\s*,", read_ts_array(path, "SurahList"))
    sura_starts = [int(start) for start, _count in rows]
    if len(page_starts) != PAGE_COUNT + 2 or len(sura_starts) != SURA_COUNT + 2:
        sys.exit("unexpected list sizes in %s" % path)
    return page_starts, sura_starts


def load_suras(node_modules):
    """Returns quran-json's list of suras, each with its verses."""
    path = os.path.join(node_modules, "quran-json", "dist", "quran.json")
    with open(path, encoding="utf-8") as f:
        suras = json.load(f)
    if len(suras) != SURA_COUNT or sum(len(s["verses"]) for s in suras) != AYA_COUNT:
        sys.exit("unexpected sura or aya count in %s" % path)
    return suras


def plain_text(text):
    """Returns the aya text without marks, as a person types it in plain Arabic."""
    text = text.replace("\u2009", "")
    # Hamza written as a mark: on a tatweel or yeh seat it is yeh with hamza,
    # on a waw seat waw with hamza, with no seat a plain hamza.
    text = re.sub("\u0640" + MARKS_CLASS + "\u0654", "\u0626", text)
    text = re.sub("\u064a" + MARKS_CLASS + "\u0655", "\u0626", text)
    text = re.sub("\u0648" + MARKS_CLASS + "\u0655", "\u0624", text)
    text = re.sub("[\u0654\u0655]", "\u0621", text)
    # Alef with hamza and madda, and hamza with fatha before alef, are
    # written as alef with madda: ٱلۡأٓخِرَةِ -> الآخرة, ٱلۡقُرۡءَانُ -> القرآن.
    text = re.sub("\u0623" + MARKS_CLASS + "\u0653", "\u0622", text)
    text = text.replace("\u0621\u064e\u0627", "\u0622")
    text = MARKS.sub("", text)
    text = text.replace("\u0671", "\u0627")
    return " ".join(text.split())


def page_of(aya_id, page_starts):
    """Returns the page (1..604) holding the aya with the given global number."""
    low, high = 1, PAGE_COUNT
    while low < high:
        middle = (low + high + 1) // 2
        if page_starts[middle] <= aya_id:
            low = middle
        else:
            high = middle - 1
    return low


def make_database(path, suras, page_starts, sura_starts):
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.executescript(
        """
        CREATE TABLE android_metadata (locale TEXT);
        CREATE TABLE quran_name_sura (
            _id INTEGER PRIMARY KEY,
            sura TEXT,
            sura_en TEXT,
            page_sura INTEGER
        );
        CREATE TABLE quran_ex (
            _id INTEGER PRIMARY KEY,
            sura INTEGER,
            aya INTEGER,
            text TEXT,
            nass_safy TEXT,
            page_sura INTEGER
        );
        """
    )
    db.execute("INSERT INTO android_metadata VALUES ('en_US')")
    aya_id = 0
    for sura in suras:
        number = sura["id"]
        if sura_starts[number] != aya_id + 1:
            sys.exit("sura %d starts at aya %d in quran-json but %d in quran-meta"
                     % (number, aya_id + 1, sura_starts[number]))
        db.execute(
            "INSERT INTO quran_name_sura VALUES (?, ?, ?, ?)",
            (number, sura["name"], sura["transliteration"], page_of(aya_id + 1, page_starts)),
        )
        for verse in sura["verses"]:
            aya_id += 1
            db.execute(
                "INSERT INTO quran_ex VALUES (?, ?, ?, ?, ?, ?)",
                (aya_id, number, verse["id"], verse["text"], plain_text(verse["text"]),
                 page_of(aya_id, page_starts)),
            )
    db.commit()
    db.execute("PRAGMA user_version = %d" % DB_VERSION)
    db.execute("VACUUM")
    db.close()


def png_chunk(kind, data):
    body = kind + data
    return struct.pack(">I", len(data)) + body + struct.pack(">I", zlib.crc32(body) & 0xFFFFFFFF)


def make_png(width, height, background, foreground, box):
    """Returns a 1-bit palette PNG: a filled rectangle box=(x0, y0, x1, y1) on a background."""
    x0, y0, x1, y1 = box
    row_bytes = (width + 7) // 8
    rows = []
    for y in range(height):
        bits = bytearray(row_bytes)
        if y0 <= y < y1:
            for x in range(x0, x1):
                bits[x // 8] |= 0x80 >> (x % 8)
        rows.append(b"\x00" + bytes(bits))
    header = struct.pack(">IIBBBBB", width, height, 1, 3, 0, 0, 0)
    return (b"\x89PNG\r\n\x1a\n"
            + png_chunk(b"IHDR", header)
            + png_chunk(b"PLTE", bytes(background) + bytes(foreground))
            + png_chunk(b"IDAT", zlib.compress(b"".join(rows), 9))
            + png_chunk(b"IEND", b""))


def make_images(folder):
    os.makedirs(folder, exist_ok=True)
    width, height = 120, 180
    background = (250, 246, 232)
    odd_page = make_png(width, height, background, (46, 125, 50), (12, 16, 108, 164))
    even_page = make_png(width, height, background, (21, 101, 192), (12, 16, 108, 164))
    for page in range(1, PAGE_COUNT + 1):
        with open(os.path.join(folder, "%d.qbj" % page), "wb") as f:
            f.write(odd_page if page % 2 else even_page)


def main():
    node_modules = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.getcwd(), "node_modules")
    page_starts, sura_starts = load_meta(node_modules)
    suras = load_suras(node_modules)
    os.makedirs(ASSETS, exist_ok=True)
    make_database(os.path.join(ASSETS, "quranbasw2"), suras, page_starts, sura_starts)
    make_images(os.path.join(ASSETS, "images_n"))
    print("wrote %s and %d page images" % (os.path.join(ASSETS, "quranbasw2"), PAGE_COUNT))


if __name__ == "__main__":
    main()
