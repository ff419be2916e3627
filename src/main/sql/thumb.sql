-- Schema and sample rows of the bundled database. The build runs this through sqlite3
-- into the asset thumb.jpg, which DBHandler copies on first start.
-- g.c holds each grammar page as Base64 with the filler characters that Utility.decryptGrammar cuts.

CREATE TABLE Categories (CatID INTEGER PRIMARY KEY, CatName TEXT, MenuID INTEGER);
CREATE TABLE Idioms (iID INTEGER PRIMARY KEY, CatID INTEGER, Idiom TEXT, Define TEXT, Ex TEXT, IsFavorite INTEGER DEFAULT 0);
CREATE TABLE Proverbs (PVID INTEGER PRIMARY KEY, ProVerb TEXT, Meanings TEXT, IsFavorite INTEGER DEFAULT 0);
CREATE TABLE Verbs (VerbID INTEGER PRIMARY KEY, Verb TEXT, Content TEXT, IsFavorite INTEGER DEFAULT 0, Type INTEGER);
CREATE TABLE Slangs (SlangID INTEGER PRIMARY KEY, Slang TEXT, Define TEXT, Example TEXT, Etymology TEXT, Synonyms TEXT, IsFavorite INTEGER DEFAULT 0);
CREATE TABLE questions (id INTEGER PRIMARY KEY, bs INTEGER);
CREATE TABLE tp (id INTEGER PRIMARY KEY, p TEXT, bs INTEGER);
CREATE TABLE g (id INTEGER PRIMARY KEY, n TEXT, c TEXT, tpid INTEGER, so INTEGER);

INSERT INTO Categories VALUES (1, 'Animals', 1);
INSERT INTO Categories VALUES (2, 'Food', 1);
INSERT INTO Categories VALUES (3, 'Colours', 1);
INSERT INTO Categories VALUES (4, 'Grammar', 2);

INSERT INTO Idioms VALUES (1, 1, 'let the cat out of the bag', 'to tell a secret by mistake', 'She let the cat out of the bag about the party.', 0);
INSERT INTO Idioms VALUES (2, 1, 'hold your horses', 'wait; be patient', 'Hold your horses, the bus is not here yet.', 1);
INSERT INTO Idioms VALUES (3, 2, 'a piece of cake', 'something very easy', 'The test was a piece of cake.', 0);
INSERT INTO Idioms VALUES (4, 2, 'spill the beans', 'to tell what was meant to stay secret', 'Who spilled the beans about the gift?', 0);
INSERT INTO Idioms VALUES (5, 3, 'once in a blue moon', 'very rarely', 'He calls us once in a blue moon.', 0);
INSERT INTO Idioms VALUES (6, 4, 'keep an eye on', 'to watch carefully', 'Keep an eye on the soup.', 0);

INSERT INTO Proverbs VALUES (1, 'Actions speak louder than words.', 'What you do shows more than what you say.', 0);
INSERT INTO Proverbs VALUES (2, 'Better late than never.', 'Doing something late is better than not doing it.', 0);
INSERT INTO Proverbs VALUES (3, 'Every cloud has a silver lining.', 'Something good comes out of every bad thing.', 0);

INSERT INTO Verbs VALUES (1, 'give up', 'to stop trying', 0, 3);
INSERT INTO Verbs VALUES (2, 'look after', 'to take care of', 0, 3);
INSERT INTO Verbs VALUES (3, 'run into', 'to meet by chance', 1, 3);
INSERT INTO Verbs VALUES (4, 'take off', 'to leave the ground', 1, 1);

INSERT INTO Slangs VALUES (1, 'chill out', 'to relax', 'Just chill out and enjoy the show.', 'From chill, to make cool.', 'relax, calm down', 0);
INSERT INTO Slangs VALUES (2, 'bucks', 'dollars', 'It cost fifty bucks.', 'From deerskins once used in trade.', 'dollars, cash', 0);
INSERT INTO Slangs VALUES (3, 'cool', 'very good', 'That movie was cool.', '', '', 0);

INSERT INTO questions VALUES (1, 0);
INSERT INTO questions VALUES (2, 7);
INSERT INTO questions VALUES (3, NULL);

INSERT INTO tp VALUES (1, 'p1', 4);
INSERT INTO tp VALUES (2, '', 9);
INSERT INTO tp VALUES (3, NULL, 6);
INSERT INTO tp VALUES (4, 'p4', 0);

INSERT INTO g VALUES (1, 'Present simple', 'kQzPGMv3pTgzPlByZXNlbnQgc2ltcGxlPC9oMz48cD5Gb3IgaGFiaXRzIGFuZCBmYWN0czogPGk+U2hlIHdhbGtzIHRvIHdvcmsuPC9pPjwvcDx94=', 1, 2);
INSERT INTO g VALUES (2, 'Present continuous', 'Rw2PGZq8LngzPlByZXNlbnQgY29udGludW91czwvaDM+PHA+Rm9yIGFjdGlvbnMgbm93OiA8aT5TaGUgaXMgd2Fsa2luZy48L2k+PC9wPgb7==', 1, 1);
INSERT INTO g VALUES (3, 'Articles', 'p4JPGWc6HygzPkFydGljbGVzPC9oMz48cD48Yj5hPC9iPiBiZWZvcmUgYSBjb25zb25hbnQgc291bmQsIDxiPmFuPC9iPiBiZWZvcmUgYSB2b3dlbCBzb3VuZC48L3tEA+', 2, 1);
